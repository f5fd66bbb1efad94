// Stand-in for Fresco's CloseableImage under its ProGuard name (com.facebook.imagepipeline.g.c).
package com.facebook.imagepipeline.g;

public interface c {
}
