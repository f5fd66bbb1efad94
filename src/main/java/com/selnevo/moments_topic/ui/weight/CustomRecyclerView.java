/*
 * Extends RecyclerView so that each `View.onScrollChanged` callback is forwarded to one optional
 * listener, which receives this view and can read its state. Registering a new listener replaces
 * the old one, and null stops the forwarding.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自定义RecyclerView
 */

public class CustomRecyclerView extends RecyclerView {

    private OnScrollListener customListener;

    /**
     * Inside this class the simple name `OnScrollListener` means this interface and hides the
     * inherited `RecyclerView.OnScrollListener`; code elsewhere must qualify which one it means.
     */
    public interface OnScrollListener{
        void onScrollChanged(CustomRecyclerView recyclerView);
    }

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCustomListener(OnScrollListener listener){
        customListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view's scroll bookkeeping is updated before the
        // listener reads it.
        super.onScrollChanged(l, t, oldl, oldt);
        if(customListener != null){
            customListener.onScrollChanged(CustomRecyclerView.this);
        }
    }
}
