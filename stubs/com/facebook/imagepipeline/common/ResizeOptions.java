// Stand-in for Fresco's com.facebook.imagepipeline.common.ResizeOptions (target decode size, kept only).
package com.facebook.imagepipeline.common;

public class ResizeOptions extends com.facebook.imagepipeline.c.d {
    public ResizeOptions(int width, int height) {
        super(width, height);
    }
}
