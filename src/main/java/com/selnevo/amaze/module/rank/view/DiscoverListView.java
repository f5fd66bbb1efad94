package com.selnevo.amaze.module.rank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the discover tab; its rows come from DiscoverListAdapter.
 */
public class DiscoverListView extends ListView {

    public DiscoverListView(Context context) {
        super(context);
    }

    public DiscoverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
