/*
 * Realm-persisted card record: cover, title, display id, tags, play url, view and feel counts,
 * duration, favorite flag, share url and a linked author. The class has no logic of its own; every
 * accessor reads or writes its field as given, with no checks.
 */
package com.selnevo.amaze.model.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CardInfo extends RealmObject {
    private String cover;
    private String title;
    private String displayId;
    /**
     * Each tag is a RealmString object holding one string, kept in a RealmList rather than a plain
     * Java list.
     */
    private RealmList<RealmString> tags;
    private String url;
    /**
     * The three int fields below start at 0 when a card is created and nothing sets them.
     */
    private int viewCount;
    private int feelCount;
    private int duration;
    /**
     * The accessors for this field are isFavorite() and setFavorite(boolean).
     */
    private boolean isFavorite;
    private String shareUrl;
    /**
     * Held as a linked UserInfo record, not as a plain id.
     */
    private UserInfo author;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public RealmList<RealmString> getTags() {
        return tags;
    }

    public void setTags(RealmList<RealmString> tags) {
        this.tags = tags;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getFeelCount() {
        return feelCount;
    }

    public void setFeelCount(int feelCount) {
        this.feelCount = feelCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public UserInfo getAuthor() {
        return author;
    }

    public void setAuthor(UserInfo author) {
        this.author = author;
    }

}
