package com.selnevo.amaze.utils.supportdesignwidget;

/**
 * Interpolation helpers for the animator compat classes.
 */
class AnimationUtils {

    /** The value at fraction of the way from start to end. */
    static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
