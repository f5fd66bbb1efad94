// Stand-in for Fresco's com.facebook.imagepipeline.image.CloseableImage.
package com.facebook.imagepipeline.image;

public abstract class CloseableImage implements ImageInfo {
}
