package com.selnevo.amaze.module.musicfestival.event;

import android.widget.BaseAdapter;

/**
 * Hands the first child result list adapter to the result screen.
 */
public class ChildAdapterEvent {
    private BaseAdapter adapter;

    public ChildAdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
