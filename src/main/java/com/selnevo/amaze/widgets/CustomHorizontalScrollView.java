/*
 * Debounces the view's scroll changes into a single stop event. Each onScrollChanged forwards the
 * change to the listener and restarts one delayed runnable. When STOP_DELAY ms pass with no
 * further change, that runnable calls onScrollStopped.
 */
package com.selnevo.amaze.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports every scroll change, and that scrolling stopped once no
 * change came for STOP_DELAY ms.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {
    private static final int STOP_DELAY = 100;

    private OnScrollListener customOnScrollListener;

    /**
     * A single shared instance, so removeCallbacks can find and cancel the pending check; a new
     * Runnable per change would never be removed.
     */
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (customOnScrollListener != null) {
                customOnScrollListener.onScrollStopped();
            }
        }
    };

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomOnScrollListener(OnScrollListener listener) {
        this.customOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (customOnScrollListener != null) {
            customOnScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        // Removing before posting keeps at most one check queued. A fling with many changes then
        // yields one onScrollStopped, 100 ms after its last change.
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY);
    }

    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onScrollStopped();
    }
}
