// Stand-in for Fresco's AnimatedDrawable under its ProGuard name (com.facebook.imagepipeline.animated.a.c).
// Callers only look up its mTotalLoops field by reflection; this stand-in never animates.
package com.facebook.imagepipeline.animated.a;

public class c {
    private int mTotalLoops;
}
