/*
 * Holds one card's data as Gson decodes it: @SerializedName maps snake_case JSON keys, and
 * unannotated fields use their Java names. Beyond plain accessors it supplies display helpers:
 * counts become short labels through numberString, duration becomes a zero-padded minutes:seconds
 * string, and getReasons falls back to tags. It implements Serializable, so every field type it
 * holds must be serializable for Java serialization to succeed.
 */
package com.selnevo.moments_topic.model.card;

import com.google.gson.annotations.SerializedName;
import com.selnevo.support.momentsmodule.model.entity.card.CardDetail;
import com.selnevo.support.momentsmodule.model.entity.card.Cover;

import java.io.Serializable;
import java.util.List;

public class Card implements Serializable {

    public int getCachedPlayTime() {
        return cachedPlayTime;
    }

    public CardDetail getDetail() {
        return detail;
    }

    public void setDetail(CardDetail detail) {
        this.detail = detail;
    }

    public void setCachedPlayTime(int cachedPlayTime) {
        this.cachedPlayTime = cachedPlayTime;
    }

    private String id;
    @SerializedName("display_id")
    private String displayId;
    private String name;
    private int duration;
    private String path;
    @SerializedName("model_type")
    private int modelType;
    private String description;
    private Cover cover;
    @SerializedName("editor_tags")
    private List<String> editorTags;
    private int height;
    private int width;
    @SerializedName("view_count")
    private int viewCount;
    @SerializedName("favourite_count")
    private int favouriteCount;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("feel_count")
    private int feelCount;
    /**
     * The spelling matches the JSON key and must stay as it is, or Gson stops filling the field.
     */
    @SerializedName("recommand_type")
    private int recommandType;
    /**
     * An int flag as delivered; this class does not interpret its values.
     */
    @SerializedName("is_favourite")
    private int isFavourite;
    private UserInfo author;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * feelAdded, tags and reasons have no annotation, so they map from JSON keys with exactly
     * these names.
     */
    private boolean feelAdded;
    private List<String> tags;
    private List<String> reasons;
    @SerializedName("refresh_hint")
    private String refreshHint;
    /**
     * cachedPlayTime and detail likewise carry no annotation and are filled only from keys with
     * these exact names.
     */
    private int cachedPlayTime;
    private CardDetail detail;

    public String getRefreshHint() {
        return refreshHint;
    }

    public void setRefreshHint(String refreshHint) {
        this.refreshHint = refreshHint;
    }

    public List<String> getReasons() {
        // Falls back to tags when reasons is null or empty; the result is still null if tags is
        // null too.
        return reasons == null || reasons.size() == 0 ? tags : reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public boolean isFeelAdded() {
        return feelAdded;
    }

    public void setFeelAdded(boolean feelAdded) {
        this.feelAdded = feelAdded;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Setting the id also overwrites displayId; call setDisplayId afterwards to give it a
        // separate value.
        this.id = id;
        this.displayId = id;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public List<String> getEditorTags() {
        return editorTags;
    }

    public void setEditorTags(List<String> editorTags) {
        this.editorTags = editorTags;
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

    public int getRecommandType() {
        return recommandType;
    }

    public void setRecommandType(int recommandType) {
        this.recommandType = recommandType;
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

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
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
        // Creates a Cover on first access, so callers never get null; the new object is stored and
        // shared by later calls.
        if (cover == null) {
            cover = new Cover();
        }
        return cover;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UserInfo getAuthor() {
        return author;
    }

    public void setAuthor(UserInfo author) {
        this.author = author;
    }


    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public boolean isRotated() {
        return false;
    }

    /**
     * Negative counts show as "0" and counts under 1000 show as-is. Above that, number/1000 is int
     * division done before the widening to float, so the fraction is dropped: 1500 gives "1k",
     * 999999 gives "999k", and 1000000 gives 1000, which fails the < 1000 test and yields "999k+".
     */
    private static String numberString(int number) {
        String string;
        if (number < 0) {
            string = "0";
        } else if (number < 1000) {
            string = String.valueOf(number);
        } else {
            float preData = number/1000;
            if (preData < 1000) {
                StringBuilder builder = new StringBuilder();
                builder.append((int) preData);
                builder.append("k");
                string = builder.toString();
            } else {
                string = "999k+";
            }
        }
        return string;
    }

    /**
     * The three count helpers share numberString, so they all use the same thresholds and
     * suffixes.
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
     * Treats duration as seconds: 125 gives min 2 and sec 5, rendered as "02:05". Minutes are not
     * capped, so 6000 gives "100:00".
     */
    public String duration() {
        int min = getDuration()/60;
        int sec = getDuration()%60;
        StringBuilder builder = new StringBuilder();
        if (min < 10) {
            builder.append("0");
        }
        builder.append(min);
        builder.append(":");
        if (sec < 10) {
            builder.append("0");
        }
        builder.append(sec);
        return builder.toString();
    }

    /**
     * Treats any path that does not start with "http" as local; this prefix also covers "https".
     * The path must be non-null or the call throws.
     */
    public boolean isLocal() {
        return !getPath().startsWith("http");
    }
}
