/*
 * Holds one feed card's content, counters and author, with Gson mapping snake_case JSON keys onto
 * the fields. It also turns raw counts and duration into display strings. Besides plain accessors,
 * a few getters add fallbacks: reasons fall back to tags, and the cover is created on first read.
 * Setting the id also resets the display id. numberString backs the three count formatters, while
 * duration() and isLocal() derive text and source from stored fields.
 */
package com.selnevo.support.momentsmodule.model.entity.card;

import com.google.gson.annotations.SerializedName;
import com.selnevo.support.momentsmodule.model.entity.UserInfo;

import java.io.Serializable;
import java.util.List;

public class Card implements Serializable {
    private String id;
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
    private int width;
    private int height;
    private int duration;
    @SerializedName("feel_count")
    private int feelCount;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("favourite_count")
    private int favouriteCount;
    private UserInfo author;
    @SerializedName("is_favourite")
    private int isFavourite;
    @SerializedName("model_type")
    private int modelType;
    @SerializedName("recommand_type")
    private int recommandType;
    @SerializedName("editor_tags")
    private List<String> editorTags;
    @SerializedName("refresh_hint")
    private String refreshHint;
    @SerializedName("share_url")
    private String shareUrl;

    private int cachedPlayTime;
    private boolean feelAdded;
    private CardDetail detail;

    public String getRefreshHint() {
        return refreshHint;
    }

    public void setRefreshHint(String refreshHint) {
        this.refreshHint = refreshHint;
    }

    public List<String> getReasons() {
        // When reasons is null or empty, the tags list is returned in its place, so the result can
        // still be null if tags is null too.
        if (reasons == null || reasons.size() == 0) return tags;
        else return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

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
        this.id = id;
        // Writing the id also overwrites displayId, so a separate display id must be set after
        // setId or it is lost.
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
        // The first read on a card without a cover stores a new empty Cover, so this never returns
        // null and later reads see that same object.
        if (cover == null) cover = new Cover();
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
        // Always false; no card data is consulted.
        return false;
    }

    /**
     * Compacts a count for display: negatives show as "0", values under 1000 appear as they are,
     * thousands are truncated rather than rounded to "Nk", and a million or more is capped. E.g.
     * 1999 gives 1999/1000 = 1, so "1k"; 999999 gives "999k"; 1000000 gives 1000, which fails the
     * < 1000 test and yields "999k+".
     */
    private static String numberString(int number) {
        if(number < 0) {
            return "0";
        } else if (number < 1000) {
            return String.valueOf(number);
        } else {
            int feelVal = number / 1000;
            if (feelVal < 1000) return (feelVal + "k");
            return ("999k+");
        }
    }

    public String commentCount()
    {
        return numberString(getCommentCount());
    }

    public String feelCount()
    {
        return numberString(getFeelCount());
    }

    public String viewCount()
    {
        return numberString(getViewCount());
    }

    public String duration()
    {
        // Formats the stored seconds as mm:ss with each part padded to two digits, and minutes are
        // never folded into hours. E.g. 125 gives 2 and 5, so "02:05"; 3725 gives 62 and 5, so
        // "62:05".
        int minutes = getDuration() / 60;
        int seconds = getDuration() % 60;
        StringBuilder sb = new StringBuilder();
        if(minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes).append(":");
        if (seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);
        return sb.toString();
    }

    public boolean isLocal() {
        // A path counts as local unless it begins with "http", so both http and https URLs are
        // remote, while e.g. "/sdcard/clip.mp4" is local.
        return !getPath().startsWith("http");
    }
}
