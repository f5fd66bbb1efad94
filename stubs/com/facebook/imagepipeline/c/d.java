// Stand-in for Fresco's ResizeOptions under its ProGuard name (com.facebook.imagepipeline.c.d).
package com.facebook.imagepipeline.c;

public class d {
    public final int width;
    public final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
