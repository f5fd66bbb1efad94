package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

/**
 * One page of search results for word, with the total number of videos and of users found.
 */
public class SearchResult<T> extends ListData<T> {
    private String word;
    @SerializedName("video_count")
    private int videoCount;
    @SerializedName("author_count")
    private int authorCount;

    public String getWord() {
        return word;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getAuthorCount() {
        return authorCount;
    }
}
