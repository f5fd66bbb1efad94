package com.selnevo.photopicker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so it can be passed as extra data. currentIndex defaults to 0, the first page.
 */
public class ImageSourceList implements Serializable
{
    private List<ImageSource> imageSourceList;
    private int currentIndex;

    public ImageSourceList()
    {
        imageSourceList = new ArrayList<>();
    }
    /**
     * Builds a list holding just one image.
     */
    public ImageSourceList(ImageSource imageSource)
    {
        imageSourceList = new ArrayList<>();
        imageSourceList.clear();
        imageSourceList.add(imageSource);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public List<ImageSource> getImageSourceList() {
        return imageSourceList;
    }

    public void setImageSourceList(List<ImageSource> imageSourceList) {
        this.imageSourceList = imageSourceList;
    }

    public static class ImageSource implements Serializable
    {
        private String thumbUriStr;

        public ImageSource(String thumbUriStr) {
            this.thumbUriStr = thumbUriStr;
        }

        public String getThumbUriStr() {
            return thumbUriStr;
        }

        public void setThumbUriStr(String thumbUriStr) {
            this.thumbUriStr = thumbUriStr;
        }
    }
}
