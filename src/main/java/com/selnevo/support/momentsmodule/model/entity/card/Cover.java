package com.selnevo.support.momentsmodule.model.entity.card;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Image urls of a card: the original picture, a small thumbnail and the picture used for sharing.
 */
public class Cover implements Serializable {
    private String origin;
    private String thumbnail;
    @SerializedName("share_image")
    private String shareImage;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
}
