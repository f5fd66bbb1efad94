package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of tags: type picks the group (1 art, 2 age, 3 style) and subTags are its tag names.
 */
public class Tag {
    private String name;
    private int type;
    @SerializedName("sub_tags")
    private List<String> subTags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getSubTags() {
        return subTags;
    }

    public void setSubTags(List<String> subTags) {
        this.subTags = subTags;
    }
}
