package com.selnevo.amaze.module.musicfestival.event;

import android.widget.BaseAdapter;

/**
 * Hands the second result list adapter to the result screen.
 */
public class CardAdapterEvent {
    private BaseAdapter adapter;

    public CardAdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
