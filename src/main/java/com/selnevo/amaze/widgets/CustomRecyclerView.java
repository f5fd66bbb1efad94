/*
 * Forwards each RecyclerView.onScrolled to one listener and passes the view itself, so the
 * listener can query its layout state. The listener's default onScroll calls onPositionChanged, so
 * an implementer may override either one.
 */
package com.selnevo.amaze.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that tells one listener each time its content scrolled.
 */
public class CustomRecyclerView extends RecyclerView {
    private CustomRecyclerListener customListener;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCustomListener(CustomRecyclerListener customListener) {
        this.customListener = customListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // With no listener set, a scroll only runs RecyclerView's own handling.
        if (customListener != null) {
            customListener.onScroll(this);
        }
    }

    /** onScroll is called; by default it hands on to onPositionChanged. */
    public interface CustomRecyclerListener {
        /**
         * Overriding onScroll without calling onPositionChanged stops onPositionChanged from ever
         * being called.
         */
        default void onScroll(CustomRecyclerView recyclerView) {
            onPositionChanged(recyclerView);
        }

        default void onPositionChanged(CustomRecyclerView recyclerView) {
        }
    }
}
