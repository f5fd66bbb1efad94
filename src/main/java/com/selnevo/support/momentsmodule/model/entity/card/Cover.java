package com.selnevo.support.momentsmodule.model.entity.card;

import java.io.Serializable;

/**
 * Image urls of a card: the original picture and its thumbnail.
 */
public class Cover implements Serializable {
    private String origin;
    private String thumbnail;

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
}
