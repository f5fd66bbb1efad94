/*
 * Runs an animation without the framework animator. start() records the uptime, fires onStart and
 * posts frameCallback to the main-thread Handler every 10 ms. On each frame, updateFrame() turns
 * elapsed time into an interpolated fraction and notifies the update listener. Once the duration
 * has passed it clears running and fires onEnd. cancel() clears running, removes the pending
 * callback and fires onCancel. getAnimatedValue() maps the stored int range by the latest
 * fraction.
 */
package com.selnevo.amaze.utils.supportdesignwidget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

class ValueAnimatorCompatImplBase extends ValueAnimatorCompat.ValueAnimatorCompatImpl {
    /**
     * Static and bound to the main looper, so every instance's frame callbacks, and with them the
     * update and end listeners, run on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameCallback = new Runnable() {
        @Override
        public void run() {
            updateFrame();
        }
    };

    private final int[] values = new int[2];
    private final float[] floatValues = new float[2];
    /**
     * Milliseconds, with a default of 200; updateFrame also divides by this value.
     */
    private int duration = 200;
    private ImplAnimatorUpdateListener updateListener;
    private ImplAnimatorListener listener;
    private long startTime;
    private boolean running;
    /**
     * Interpolated progress as of the last frame. start() does not reset it, so it keeps the
     * previous run's value until the first new frame.
     */
    private float fraction;
    private Interpolator interpolator;

    ValueAnimatorCompatImplBase() {}

    @Override
    public void start() {
        // A second start while running is ignored and keeps the original start time.
        if (running) {
            return;
        }
        // The default is filled in only when no interpolator is set, so a setInterpolator call
        // made before start still wins.
        if (interpolator == null) {
            interpolator = new AccelerateDecelerateInterpolator();
        }

        startTime = SystemClock.uptimeMillis();
        running = true;

        if (listener != null) {
            listener.onStart();
        }

        // The first frame arrives 10 ms after start, not at once. onStart has already fired
        // synchronously on the calling thread.
        handler.postDelayed(frameCallback, 10);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void setListener(ImplAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUpdateListener(ImplAnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void setIntValues(int from, int to) {
        values[0] = from;
        values[1] = to;
    }

    @Override
    public int getAnimatedValue() {
        return AnimationUtils.lerp(values[0], values[1], getAnimatedFraction());
    }

    @Override
    public void setFloatValues(float from, float to) {
        floatValues[0] = from;
        floatValues[1] = to;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void cancel() {
        // No running check guards this, so onCancel fires even when the animation is idle.
        running = false;
        handler.removeCallbacks(frameCallback);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public float getAnimatedFraction() {
        return fraction;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    private void updateFrame() {
        if (running) {
            // Elapsed time over duration, e.g. 150 ms into 200 ms gives t = 0.75. It is
            // clamped, so a late last frame still passes t = 1.
            final float t = Math.min(1f, (float) (SystemClock.uptimeMillis() - startTime) / duration);
            // The null check matters only when setInterpolator(null) is called after start,
            // because start fills in a default.
            fraction = interpolator != null ? interpolator.getInterpolation(t) : t;

            if (updateListener != null) {
                updateListener.onUpdate();
            }

            // onEnd follows the final update in the same frame. Clearing running here stops the
            // reposting below.
            if (SystemClock.uptimeMillis() >= startTime + duration) {
                running = false;
                if (listener != null) {
                    listener.onEnd();
                }
            }
        }

        // Checked again because the end test above may have just cleared it. Otherwise the loop
        // reposts every 10 ms.
        if (running) {
            handler.postDelayed(frameCallback, 10);
        }
    }
}
