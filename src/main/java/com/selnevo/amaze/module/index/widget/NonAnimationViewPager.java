/*
 * ViewPager subclass that reports programmatic page changes: setCurrentItem(int) calls the parent
 * and then notifies an optional PageSelectListener with the requested index.
 */
package com.selnevo.amaze.module.index.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class NonAnimationViewPager extends ViewPager {

    public interface PageSelectListener{
        void onPageSelected(int pageIndex);
    }


    PageSelectListener listener;

    public NonAnimationViewPager(Context context) {
        super(context);
    }

    public NonAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        // Fires after the parent call, only when a listener has been set, and passes the item
        // exactly as requested rather than any index the parent adjusts.
        if (listener!=null){
            listener.onPageSelected(item);
        }
    }

    public void setOnNonAnimationViewPagerListener(PageSelectListener listener){
        this.listener = listener;
    }
}
