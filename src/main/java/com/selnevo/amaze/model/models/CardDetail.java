package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Extra information of a card: who owns the video, its staff, its timeline entries and, for a
 * card shown inside a playlist, the playlist's title, description and tags.
 */
public class CardDetail {
    private String owner;
    private List<Staff> staff;
    private List<Timeline> timeline;
    @SerializedName("playlist_title")
    private String playlistTitle;
    @SerializedName("playlist_description")
    private String playlistDescription;
    @SerializedName("playlist_tags")
    private List<String> playlistTags;

    public String getOwner() {
        return owner;
    }

    public List<Staff> getStaff() {
        return staff;
    }

    public List<Timeline> getTimeline() {
        return timeline;
    }

    public String getPlaylistTitle() {
        return playlistTitle;
    }

    public String getPlaylistDescription() {
        return playlistDescription;
    }

    public List<String> getPlaylistTags() {
        return playlistTags;
    }
}
