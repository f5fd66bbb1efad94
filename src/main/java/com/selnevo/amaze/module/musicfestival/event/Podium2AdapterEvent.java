package com.selnevo.amaze.module.musicfestival.event;

import android.widget.BaseAdapter;

/**
 * Hands the second child result list adapter to the result screen.
 */
public class Podium2AdapterEvent {
    private BaseAdapter adapter;

    public Podium2AdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
