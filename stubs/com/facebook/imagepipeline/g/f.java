// Stand-in for Fresco's ImageInfo under its ProGuard name (com.facebook.imagepipeline.g.f).
package com.facebook.imagepipeline.g;

public interface f {
    /** getWidth */
    int a();

    /** getHeight */
    int b();
}
