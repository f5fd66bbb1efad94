/*
 * Chooses the ValueAnimatorCompat backend by platform level. create() hands off to the static
 * creator, which wraps a ValueAnimatorCompatImplHoneycomb on HONEYCOMB_MR1 or later and a
 * Handler-driven ValueAnimatorCompatImplBase on anything older. A static block separately picks an
 * AnimatorImpl once, at class load, by whether the device runs Lollipop or later.
 */
package com.selnevo.amaze.utils.supportdesignwidget;

import android.os.Build;

public class AnimatorCompatHelper {

    private static class LollipopAnimatorImpl implements AnimatorImpl {
    }

    private static class BaseAnimatorImpl implements  AnimatorImpl {

    }
    private interface AnimatorImpl {
    }

    /**
     * creator
     */
    static final ValueAnimatorCompat.ValueAnimatorCompatCreator creator = new ValueAnimatorCompat.ValueAnimatorCompatCreator() {
        @Override
        public ValueAnimatorCompat create() {
            ValueAnimatorCompat.ValueAnimatorCompatImpl impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1
                    ? new ValueAnimatorCompatImplHoneycomb() : new ValueAnimatorCompatImplBase();
            return new ValueAnimatorCompat(impl);
        }
    };

    private static AnimatorImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            impl = new LollipopAnimatorImpl();
        } else {
            impl = new BaseAnimatorImpl();
        }
    }

    /**
     * Each call builds a fresh backend and wrapper, so callers never share timing or listener
     * state.
     */
    static ValueAnimatorCompat create() {
        return creator.create();
    }
}
