package com.selnevo.amaze.module.rank.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page on its own every few seconds while autoScroll is set and
 * it is attached to a window. Callers stop it while the user drags and start it again when idle.
 */
public class DiscoverBannerPager extends ViewPager {
    private static final long INTERVAL = 4000;

    public boolean autoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (autoScroll && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public DiscoverBannerPager(Context context) {
        super(context);
    }

    public DiscoverBannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Schedules the next page; a pending move is dropped first, so repeated calls keep one.
     */
    public void startAutoScroll() {
        removeCallbacks(scrollTask);
        if (autoScroll) {
            postDelayed(scrollTask, INTERVAL);
        }
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
