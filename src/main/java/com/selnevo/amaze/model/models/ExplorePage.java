package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the discover screen. type 0 is a banner, 1 a pager and 2 a horizontal list; a page
 * without type is shown as still loading.
 */
public class ExplorePage {
    private Integer type;
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    private List<ExploreData> data;

    public Integer getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<ExploreData> getData() {
        return data;
    }
}
