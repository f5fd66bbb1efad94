package com.selnevo.support.momentsmodule.model.entity;

import java.io.Serializable;

/**
 * One image of an img moment: the full-size url and its thumbnail.
 */
public class MomentImageTypeModel implements Serializable {
    private String origin;
    private String thumbnail;

    public String getOrigin() {
        return origin;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
