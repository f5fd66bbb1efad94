/*
 * Mutable holder for a video before upload: file path, thumbnail path, cover bitmap, title,
 * description, tags, location, address and duration. It has no logic and checks no values. Fields
 * are set and read through plain accessors.
 */
package com.selnevo.amaze.model.media;

import android.graphics.Bitmap;

import java.util.List;

public class VideoDraft {

    private String path;
    private String thumbnailPath;
    /**
     * Holds the Bitmap reference it is given. The draft neither copies nor recycles it.
     */
    private Bitmap cover;
    private String title;
    private String description;
    /**
     * The list reference is stored and returned as is, so changes made through the caller's list
     * also show up in getTags.
     */
    private List<String> tags;
    /**
     * Location and address are kept as separate strings. Neither is derived from the other here.
     */
    private String location;
    private String address;
    /**
     * Plain int with no unit stated in this class, and nothing checks its range.
     */
    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public Bitmap getCover() {
        return cover;
    }

    public void setCover(Bitmap cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

}
