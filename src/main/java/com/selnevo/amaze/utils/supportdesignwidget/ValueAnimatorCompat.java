/*
 * Gives callers one animator API whatever the platform: each public method forwards to the
 * ValueAnimatorCompatImpl passed at construction. That backend is either the Handler loop or the
 * framework ValueAnimator. The listener setters wrap the caller's listener in an impl-level
 * adapter that passes this wrapper back as the animator argument, so callers never see the
 * backend. Instances come from a ValueAnimatorCompatCreator rather than from callers building them
 * directly.
 */
package com.selnevo.amaze.utils.supportdesignwidget;

import android.view.animation.Interpolator;

public class ValueAnimatorCompat {
    /**
     * Fired on every frame, and the argument is this wrapper rather than the backend.
     */
    interface AnimatorUpdateListener {
        void onUpdate(ValueAnimatorCompat animator);
    }

    interface AnimatorListener {
        void onStart(ValueAnimatorCompat animator);
        void onEnd(ValueAnimatorCompat animator);
        void onCancel(ValueAnimatorCompat animator);
    }

    /**
     * Backend contract. Its listener interfaces take no arguments because ValueAnimatorCompat
     * supplies itself when it relays each callback.
     */
    static abstract class ValueAnimatorCompatImpl {
        interface ImplAnimatorUpdateListener {
            void onUpdate();
        }
        interface ImplAnimatorListener {
            void onStart();
            void onEnd();
            void onCancel();
        }

        abstract void start();

        abstract boolean isRunning();

        abstract void setInterpolator(Interpolator interpolator);

        abstract void setUpdateListener(ImplAnimatorUpdateListener updateListener);

        abstract void setListener(ImplAnimatorListener listener);

        abstract void setIntValues(int from, int to);

        abstract int getAnimatedValue();

        abstract void setFloatValues(float from, float to);

        abstract void setDuration(int duration);

        abstract void cancel();

        abstract float getAnimatedFraction();

        abstract long getDuration();
    }

    /**
     * Factory that lets the backend be chosen per platform in one place; AnimatorCompatHelper's
     * creator implements it.
     */
    interface ValueAnimatorCompatCreator {
        ValueAnimatorCompat create();
    }

    /**
     * Empty AnimatorListener for callers that need only some callbacks: subclass it and override
     * just the ones required.
     */
    static class NoOpAnimatorListener implements AnimatorListener {

        @Override
        public void onStart(ValueAnimatorCompat animation) {}

        @Override
        public void onEnd(ValueAnimatorCompat animation) {}

        @Override
        public void onCancel(ValueAnimatorCompat animation) {}

    }

    private final ValueAnimatorCompat.ValueAnimatorCompatImpl impl;

    /**
     * Package-private, so outside code goes through a creator. Every method dereferences impl, so
     * a null impl makes each later call throw NullPointerException.
     */
    ValueAnimatorCompat(ValueAnimatorCompat.ValueAnimatorCompatImpl impl) {
        this.impl = impl;
    }

    public void start() {
        impl.start();
    }

    public boolean isRunning() {
        return impl.isRunning();
    }

    public void setInterpolator(Interpolator interpolator) {
        impl.setInterpolator(interpolator);
    }

    /**
     * Null is handed to the backend as is. Any other listener is wrapped on each call so that it
     * receives this object rather than the backend.
     */
    public void setUpdateListener(final AnimatorUpdateListener listener) {
        if (listener != null) {
            impl.setUpdateListener(
                    new ValueAnimatorCompat.ValueAnimatorCompatImpl.ImplAnimatorUpdateListener() {
                        @Override
                        public void onUpdate() {
                            listener.onUpdate(ValueAnimatorCompat.this);
                        }
                    });
        } else {
            impl.setUpdateListener(null);
        }
    }

    /**
     * Wraps start, end and cancel events the same way setUpdateListener does. Repeated calls
     * replace the listener in ValueAnimatorCompatImplBase but add another one in
     * ValueAnimatorCompatImplHoneycomb.
     */
    public void setListener(final AnimatorListener listener) {
        if (listener != null) {
            impl.setListener(new ValueAnimatorCompat.ValueAnimatorCompatImpl.ImplAnimatorListener() {
                @Override
                public void onStart() {
                    listener.onStart(ValueAnimatorCompat.this);
                }

                @Override
                public void onEnd() {
                    listener.onEnd(ValueAnimatorCompat.this);
                }

                @Override
                public void onCancel() {
                    listener.onCancel(ValueAnimatorCompat.this);
                }
            });
        } else {
            impl.setListener(null);
        }
    }

    public void setIntValues(int from, int to) {
        impl.setIntValues(from, to);
    }

    /**
     * Pair this with setIntValues, because both backends derive the value from the int range.
     */
    public int getAnimatedValue() {
        return impl.getAnimatedValue();
    }

    public void setFloatValues(float from, float to) {
        impl.setFloatValues(from, to);
    }

    /**
     * Duration in milliseconds. ValueAnimatorCompatImplBase uses 200 until this is called.
     */
    public void setDuration(int duration) {
        impl.setDuration(duration);
    }

    public void cancel() {
        impl.cancel();
    }

    public float getAnimatedFraction() {
        return impl.getAnimatedFraction();
    }

    public long getDuration() {
        return impl.getDuration();
    }
}
