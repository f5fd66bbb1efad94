// Stand-in for Fresco's com.facebook.imagepipeline.animated.base.AnimatedDrawable.
// Callers only look up its mTotalLoops field by reflection; this stand-in never animates.
package com.facebook.imagepipeline.animated.base;

public class AnimatedDrawable {
    private int mTotalLoops;
}
