package com.selnevo.amaze.module.index.event;

/**
 * The card with this video id has become the focused one.
 */
public class CardFocusedEvent {
    private String videoId;

    public CardFocusedEvent(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
