/*
 * FragmentTabHost subclass that keeps its Context and adds storage for a last tab tag, a
 * jump-to-last-tab flag and a listener of the TabHostListener type, each set through its own
 * setter. Tab changes are passed straight to the parent implementation.
 */
package com.selnevo.amaze.module.index.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

public class MyFragmentTabHost extends FragmentTabHost {


    /**
     * Declares no methods, so any object implementing it can be registered.
     */
    public interface TabHostListener{
    }


    private Context context;
    private String lastTabTag;
    TabHostListener listener;

    private boolean jumpToLastTab;

    public MyFragmentTabHost(Context context) {
        super(context);
        this.context = context;
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onTabChanged(String tabId) {
        super.onTabChanged(tabId);
    }

    public String getLastTabTag() {
        return lastTabTag;
    }

    public void setLastTabTag(String lastTabTag) {
        this.lastTabTag = lastTabTag;
    }

    public void setOnMyFragmentTabHostListener(TabHostListener listener){
        this.listener = listener;
    }

    public void setJumpToLastTab(boolean jumpToLastTab) {
        this.jumpToLastTab = jumpToLastTab;
    }
}
