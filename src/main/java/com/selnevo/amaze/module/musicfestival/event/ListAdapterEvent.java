package com.selnevo.amaze.module.musicfestival.event;

import android.widget.BaseAdapter;

/**
 * Carries the festival card list adapter built by the presenter.
 */
public class ListAdapterEvent {
    private BaseAdapter adapter;

    public ListAdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
