package com.selnevo.amaze.module.rank.event;

import android.widget.BaseAdapter;

/**
 * Hands the play list adapter from the presenter to the play list screen.
 */
public class PlayListAdapterEvent {
    private BaseAdapter adapter;

    public PlayListAdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
