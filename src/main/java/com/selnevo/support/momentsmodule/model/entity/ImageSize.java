package com.selnevo.support.momentsmodule.model.entity;

import java.io.Serializable;

/**
 * Measured width and height, in pixels, of the image view that was tapped.
 */
public class ImageSize implements Serializable {
    private int width;
    private int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
