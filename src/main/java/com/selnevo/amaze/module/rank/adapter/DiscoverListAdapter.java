package com.selnevo.amaze.module.rank.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * Base of the discover list adapter. Rows are built by the subclass from the loaded DiscoverList,
 * so there are no item objects to hand out.
 */
public abstract class DiscoverListAdapter extends BaseAdapter {
    protected final Context context;

    public DiscoverListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
