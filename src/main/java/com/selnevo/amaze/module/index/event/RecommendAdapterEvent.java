package com.selnevo.amaze.module.index.event;

import android.widget.BaseAdapter;

/**
 * Hands a recommend list adapter to the list that shows it.
 */
public class RecommendAdapterEvent {
    private BaseAdapter adapter;

    public RecommendAdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
