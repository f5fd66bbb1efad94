package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

/**
 * One notice of the signed-in user: who it is from, what they did (action) and the text. isNew is
 * above 0 while the notice is unread; time is in seconds since 1970.
 */
public class Message {
    private UserInfo from;
    private String action;
    private String message;
    private int time;
    @SerializedName("is_new")
    private int isNew;

    public UserInfo getFrom() {
        return from;
    }

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
