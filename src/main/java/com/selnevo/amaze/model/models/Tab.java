/*
 * Realm-persisted, Gson-mapped channel tab: id and display id, position index, name, follow state,
 * background and line image paths, editable and type values, video count and the
 * disable_video_dislike value. freeze() builds an unmanaged copy through the getters. showName()
 * adds the video count to the name in the device language. canMoveAndDelete is an in-memory flag
 * kept out of storage.
 */
package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.Locale;

public class Tab extends RealmObject implements Serializable {
    private String id;
    private int index;
    private String name;
    @SerializedName("is_following")
    private int isFollowing;
    @SerializedName("bg_img_path")
    private String backgroundImageUrl;
    @SerializedName("line_img_path")
    private String lineImageUrl;
    @SerializedName("display_id")
    private String displayId;
    /**
     * These two start at 0 when a Tab is created with new; Gson replaces them when the JSON has
     * editable or type keys.
     */
    private int editable = 0;
    private int type = 0;
    @SerializedName("video_count")
    private int videoCount;
    /**
     * Filled from the JSON key disable_video_dislike; the accessors keep the field's own name.
     */
    @SerializedName("disable_video_dislike")
    private int notCutVideo;

    public String getId() {
        return id;
    }

    /**
     * setId also sets displayId to the same value, so a different display id must be set after
     * setId to survive.
     */
    public void setId(String id) {
        this.id = id;
        this.displayId = id;
    }

    // Copies all persisted fields into a new, unmanaged instance
    public Tab freeze() {
        Tab newTab = new Tab();
        newTab.setName(getName());
        newTab.setIsFollowing(getIsFollowing());
        newTab.setBackgroundImageUrl(getBackgroundImageUrl());
        newTab.setLineImageUrl(getLineImageUrl());
        newTab.setIndex(getIndex());
        newTab.setEditable(getEditable());
        newTab.setType(getType());
        // displayId is copied before setId runs, so for a non-null id the copy's displayId ends up
        // equal to the id. Example: source id "7" and displayId "x" give a copy with displayId
        // "7"; with a null id the copy keeps "x".
        newTab.setDisplayId(getDisplayId());
        // The null check keeps setId from writing null into both id and displayId.
        if (getId() != null) {
            newTab.setId(getId());
        }
        newTab.setVideoCount(getVideoCount());
        newTab.setNotCutVideo(getNotCutVideo());
        return newTab;
    }

    public int getNotCutVideo() {
        return notCutVideo;
    }

    public void setNotCutVideo(int notCutVideo) {
        this.notCutVideo = notCutVideo;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEditable() {
        return editable;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getLineImageUrl() {
        return lineImageUrl;
    }

    public void setLineImageUrl(String lineImageUrl) {
        this.lineImageUrl = lineImageUrl;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Chooses the label from the default locale's language code, and any language other than "zh"
     * gets the English form. Example: name "Music" with 12 videos gives "Music(12 videos)".
     */
    public String showName() {
        String language = Locale.getDefault().getLanguage();
        if (language != null && language.equals("zh")) {
            return getName() + "(" + getVideoCount() + "个视频)";
        } else {
            return getName() + "(" + getVideoCount() + " videos)";
        }
    }

    @Ignore
    private boolean canMoveAndDelete;

    public boolean isCanMoveAndDelete() {
        return canMoveAndDelete;
    }

    public void setCanMoveAndDelete(boolean canMoveAndDelete) {
        this.canMoveAndDelete = canMoveAndDelete;
    }
}
