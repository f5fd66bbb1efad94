package com.selnevo.amaze.module.rank.event;

import android.widget.BaseAdapter;

/**
 * Hands the rank list adapter from the presenter to the screen that shows it.
 */
public class RankAdapterEvent {
    private BaseAdapter adapter;

    public RankAdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
