/*
 * A RecyclerView that reports scroll changes to one optional listener and passes itself so the
 * listener can read its state. The listener is set through setCustomListener, and a later call
 * replaces it.
 */
package com.selnevo.typicalslideview.ui.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 重写recycler，达到滚动时的回调回调自定义
 */

public class CustomRecyclerView extends RecyclerView {
    private OnScrollListener customListener;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCustomListener(OnScrollListener customListener) {
        this.customListener = customListener;
    }


    /**
     * Runs the framework handler first so the view's scroll state is updated before the listener
     * sees it. The four offsets are not passed on, so the listener must query the view for
     * position.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (customListener != null) {
            customListener.onScrollChanged(this);
        }
    }


    public interface OnScrollListener {
        void onScrollChanged(CustomRecyclerView messageRv);
    }

}
