package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Extends scrollView to listen the view scroll event
 */
public class ScrollViewWithScrollListener extends ScrollView {
    private OnScrollViewWithScrollListener onScrollViewWithScrollListener;

    public ScrollViewWithScrollListener(Context context) {
        super(context);
    }

    public ScrollViewWithScrollListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithScrollListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * This fires after super on every scroll position change. No coordinates are passed, so the
     * listener must read the scroll state itself.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(onScrollViewWithScrollListener!=null){
            onScrollViewWithScrollListener.onScrollChanged();
        }
    }
    /**
     * Only one listener is held; passing null stops notifications.
     */
    public void setOnScrollViewWithScrollListener(OnScrollViewWithScrollListener onScrollViewWithScrollListener) {
        this.onScrollViewWithScrollListener = onScrollViewWithScrollListener;
    }

    /**
     * @Description: Define scrollView scroll  interface
     */
    public static interface OnScrollViewWithScrollListener {
        void onScrollChanged();
    }
}
