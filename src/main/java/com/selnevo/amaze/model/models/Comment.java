package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

/**
 * One comment on a video. time is in seconds since 1970; replyTo is the user answered, or null.
 */
public class Comment {
    private UserInfo author;
    @SerializedName("reply_to")
    private UserInfo replyTo;
    private int time;
    private String message;

    public UserInfo getAuthor() {
        return author;
    }

    public void setAuthor(UserInfo author) {
        this.author = author;
    }

    public UserInfo getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(UserInfo replyTo) {
        this.replyTo = replyTo;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
