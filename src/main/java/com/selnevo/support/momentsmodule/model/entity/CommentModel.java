/*
 * Carries one comment on a moment and is filled by Gson from JSON. The keys reply_to, display_id
 * and origin_msg map onto the camel-case fields, and the other fields match their keys by name.
 * MomentModel keeps these objects in its comment list, and its deleteComment method finds the one
 * to remove by comparing displayId.
 */
package com.selnevo.support.momentsmodule.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentModel implements Serializable {
    /**
     * 评论model
     * time 表示评论的时间
     * message 表示评论的内容
     */
    private UserInfo author;
    @SerializedName("reply_to")
    private UserInfo replyTo;
    /**
     * Kept as a plain int holding whatever number the JSON gives; no unit or conversion is applied
     * here.
     */
    private int time;
    private String message;
    /**
     * MomentModel.deleteComment matches on this value, and it removes the first comment in its
     * list whose displayId equals the argument.
     */
    @SerializedName("display_id")
    private int displayId;
    @SerializedName("origin_msg")
    private String originMsg;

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

    public int getDisplayId() {
        return displayId;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    public String getOriginMsg() {
        return originMsg;
    }

    public void setOriginMsg(String originMsg) {
        this.originMsg = originMsg;
    }
}
