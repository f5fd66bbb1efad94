/*
 * Holds one video card as Gson fills it from JSON, with SerializedName mapping snake_case keys
 * such as view_count onto camel-case fields, and adds text helpers for display. commentCount,
 * feelCount and viewCount all format through the private numberString, so a change there changes
 * all three labels, while duration() builds its mm:ss text on its own. Fields without a setter,
 * such as description, visible, meta and detail, are set only by parsing.
 */
package com.selnevo.amaze.model.models;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.selnevo.support.momentsmodule.model.entity.card.Cover;

import java.util.List;

/**
 * One video card as the API sends it. logName, logInfo, cachedPlayTime and hideUserLayout are set
 * on the client only.
 */
public class Card {
    @SerializedName("display_id")
    private String displayId;
    private List<String> tags;
    private List<String> reasons;
    private String name;
    private String path;
    private Cover cover;
    private String description;
    @SerializedName("view_count")
    private int viewCount;
    private int duration;
    @SerializedName("feel_count")
    private int feelCount;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("favourite_count")
    private int favouriteCount;
    private UserInfo author;
    /**
     * Kept as the int the JSON sends; the getter and setter pass it through unchanged, reading no
     * meaning into its values.
     */
    @SerializedName("is_favourite")
    private int isFavourite;
    /**
     * Who may watch the video: 0 everyone, 1 friends only, 2 only the author.
     */
    private int visible;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * Opaque tracking data, sent back as it came with the logs of this card.
     */
    private JsonObject meta;
    /**
     * Gson leaves this null when the JSON has no detail object, so readers of getDetail must check
     * it.
     */
    private CardDetail detail;

    /**
     * These ints and booleans start at 0 and false, which they keep unless a setter or a matching
     * JSON key sets them.
     */
    private int cachedPlayTime;
    private boolean hideUserLayout;
    private String logName;
    private String logInfo;

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * If tags is also null or empty, that same value is returned, so callers can still get null or
     * an empty list.
     */
    public List<String> getReasons() {
        // An empty or missing reasons list falls back to tags.
        if (reasons == null || reasons.size() == 0) return tags;
        else return reasons;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Cover getCover() {
        return cover;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getFeelCount() {
        return feelCount;
    }

    public void setFeelCount(int feelCount) {
        this.feelCount = feelCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public UserInfo getAuthor() {
        return author;
    }

    public void setAuthor(UserInfo author) {
        this.author = author;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    /**
     * visible is set only by parsing; with the key missing it reads 0, the same as the everyone
     * value.
     */
    public int getVisible() {
        return visible;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public JsonObject getMeta() {
        return meta;
    }

    /**
     * The meta object as JSON text, or null when the card has none.
     */
    public String getMetaString() {
        // A new Gson is built on each call and the text is not kept, so every call serializes meta
        // again in Gson's compact form.
        return meta == null ? null : new Gson().toJson(meta);
    }

    public CardDetail getDetail() {
        return detail;
    }

    public int getCachedPlayTime() {
        return cachedPlayTime;
    }

    public void setCachedPlayTime(int cachedPlayTime) {
        this.cachedPlayTime = cachedPlayTime;
    }

    public boolean isHideUserLayout() {
        return hideUserLayout;
    }

    public void setHideUserLayout(boolean hideUserLayout) {
        this.hideUserLayout = hideUserLayout;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }

    /**
     * Returns false for every card without reading any field.
     */
    public boolean isRotated() {
        return false;
    }

    /**
     * Negative counts show as "0", counts below 1000 exactly, larger ones in whole thousands:
     * 1999 gives "1k", and 1000000 or more gives "999k+".
     */
    private static String numberString(int number) {
        if (number < 0) {
            return "0";
        } else if (number < 1000) {
            return String.valueOf(number);
        } else {
            // Integer division drops the remainder: 999999 gives 999 and "999k", while 1000000
            // gives 1000, which fails the next test.
            int thousands = number / 1000;
            if (thousands < 1000) return (thousands + "k");
            return ("999k+");
        }
    }

    /**
     * Label text for the count, while getCommentCount gives the raw int; feelCount and viewCount
     * below work the same way.
     */
    public String commentCount() {
        return numberString(getCommentCount());
    }

    public String feelCount() {
        return numberString(getFeelCount());
    }

    public String viewCount() {
        return numberString(getViewCount());
    }

    /**
     * duration is in seconds and is shown as mm:ss, for example 75 gives "01:15".
     */
    public String duration() {
        // Minutes are not capped at 59, so hours fold into them: 3725 seconds give 62 minutes and
        // 5 seconds, "62:05".
        int minutes = getDuration() / 60;
        int seconds = getDuration() % 60;
        StringBuilder sb = new StringBuilder();
        // The pad only lifts one digit to two; 6000 seconds give 100 minutes and "100:00".
        if (minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes).append(":");
        if (seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);
        return sb.toString();
    }
}
