package com.selnevo.amaze.model.models;

import com.google.gson.JsonObject;

/**
 * One item of a discover page: a picture that opens url; meta goes into the click log as it came.
 */
public class ExploreData {
    private String title;
    private String subtitle;
    private String cover;
    private String url;
    private JsonObject meta;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public JsonObject getMeta() {
        return meta;
    }
}
