// Stand-in for Fresco's com.facebook.imagepipeline.image.ImageInfo (size of a decoded image);
// extends the ProGuard twin g.f, whose a()/b() callers also use.
package com.facebook.imagepipeline.image;

public interface ImageInfo extends com.facebook.imagepipeline.g.f {
    int getWidth();

    int getHeight();
}
