package com.selnevo.moments_topic.model;

import java.io.Serializable;

/**
 * One image of a moment: the full-size url and its thumbnail.
 */
public class ImageModel implements Serializable {
    private String origin;
    private String thumbnail;

    public String getOrigin() {
        return origin;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
