/*
 * Backs ValueAnimatorCompat with the framework ValueAnimator, used from HONEYCOMB_MR1 onward. Each
 * method forwards to the one ValueAnimator built in the constructor. The listener setters register
 * adapters that turn framework callbacks into the no-argument impl callbacks. Unlike
 * ValueAnimatorCompatImplBase, these setters add rather than replace, so every adapter registered
 * stays on the animator.
 */
package com.selnevo.amaze.utils.supportdesignwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * ANIMATOR API 属性动画的封装
 */
public class ValueAnimatorCompatImplHoneycomb extends ValueAnimatorCompat.ValueAnimatorCompatImpl {
    /**
     * Package-visible, so same-package code can reach the framework animator directly.
     */
    final ValueAnimator animator;

    ValueAnimatorCompatImplHoneycomb() {
        animator = new ValueAnimator();
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        // The framework falls back to linear interpolation when given null.
        animator.setInterpolator(interpolator);
    }

    @Override
    public void setUpdateListener(final ImplAnimatorUpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onUpdate();
            }
        });
    }

    @Override
    public void setListener(final ImplAnimatorListener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The framework also calls onAnimationEnd after a cancel, so a cancelled run
                // reaches both onCancel and onEnd.
                listener.onEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onCancel();
            }
        });
    }

    @Override
    public void setIntValues(int from, int to) {
        animator.setIntValues(from, to);
    }

    @Override
    public int getAnimatedValue() {
        // Unboxes the framework's Object result as Integer, which matches what it reports after
        // setIntValues.
        return (Integer) animator.getAnimatedValue();
    }

    @Override
    public void setFloatValues(float from, float to) {
        animator.setFloatValues(from, to);
    }

    @Override
    public void setDuration(int duration) {
        // The int is widened to the framework's long milliseconds.
        animator.setDuration(duration);
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }
}
