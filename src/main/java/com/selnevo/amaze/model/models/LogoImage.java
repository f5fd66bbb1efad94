/*
 * Plain holder for a single watermark image string, with no Realm or Gson annotations.
 */
package com.selnevo.amaze.model.models;

public class LogoImage {
    private String watermarkImg;

    public String getWatermarkImg() {
        return watermarkImg;
    }

    public void setWatermarkImg(String watermarkImg) {
        this.watermarkImg = watermarkImg;
    }
}
