// Stand-in for Fresco's com.facebook.imagepipeline.common.ResizeOptions (target decode size, kept only).
package com.facebook.imagepipeline.common;

public class ResizeOptions {
    public final int width;
    public final int height;

    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
