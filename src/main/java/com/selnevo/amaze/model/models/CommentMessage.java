package com.selnevo.amaze.model.models;

/**
 * A notice about a comment, with the video it was written on.
 */
public class CommentMessage extends Message {
    private Card video;

    public Card getVideo() {
        return video;
    }
}
