/*
 * Bundles what an image pager needs: the moment's image list, the index of the tapped image and an
 * ImageSize. The constructor sets all three together, and setters can replace each one later.
 */
package com.selnevo.support.momentsmodule.model.entity;

import java.io.Serializable;

public class ImagePagerRequire implements Serializable {
    //imageArr
    private MomentImageListTypeModel momentImageListTypeModel;

    //当前点击的图片的position
    private int position;

    //ImageSize
    private ImageSize imageSize;

    public ImagePagerRequire(MomentImageListTypeModel momentImageListTypeModel, int position, ImageSize imageSize) {
        this.momentImageListTypeModel = momentImageListTypeModel;
        // Stored as given, with no check against the size of getMomentImageTypeModelList(), so the
        // caller must pass an index that lies inside that list.
        this.position = position;
        this.imageSize = imageSize;
    }

    public MomentImageListTypeModel getMomentImageListTypeModel() {
        return momentImageListTypeModel;
    }

    public void setMomentImageListTypeModel(MomentImageListTypeModel momentImageListTypeModel) {
        this.momentImageListTypeModel = momentImageListTypeModel;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public void setImageSize(ImageSize imageSize) {
        this.imageSize = imageSize;
    }
}
