package com.selnevo.amaze.module.musicfestival.event;

import android.widget.BaseAdapter;

/**
 * Hands the festival card list adapter to the festival main page.
 */
public class FestivalAdapterEvent {
    private BaseAdapter adapter;

    public FestivalAdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
