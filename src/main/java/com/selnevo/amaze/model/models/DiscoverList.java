package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The discover screen: its id and its pages (banner, pager or horizontal list, see ExplorePage).
 */
public class DiscoverList {
    @SerializedName("display_id")
    private String displayId;
    @SerializedName("discover_page")
    private List<ExplorePage> discoverPage;

    public String getDisplayId() {
        return displayId;
    }

    public List<ExplorePage> getDiscoverPage() {
        return discoverPage;
    }
}
