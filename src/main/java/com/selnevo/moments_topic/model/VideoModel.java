package com.selnevo.moments_topic.model;

/**
 * The amaze video a moment carries. displayId opens it in the player.
 */
public class VideoModel {
    private String displayId;
    private String cover;
    private String durationStr;

    public String getDisplayId() {
        return displayId;
    }

    public String getCover() {
        return cover;
    }

    public String getDurationStr() {
        return durationStr;
    }
}
