package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All feels of a video, one entry per second that has any.
 */
public class VideoFeels {
    @SerializedName("video_feels")
    private List<Feel> videoFeels;

    public List<Feel> getVideoFeels() {
        return videoFeels;
    }
}
