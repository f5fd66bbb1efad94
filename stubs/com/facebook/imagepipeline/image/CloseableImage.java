// Stand-in for Fresco's com.facebook.imagepipeline.image.CloseableImage; also the ProGuard twin g.c.
package com.facebook.imagepipeline.image;

public abstract class CloseableImage implements ImageInfo, com.facebook.imagepipeline.g.c {
    public int a() {
        return getWidth();
    }

    public int b() {
        return getHeight();
    }
}
