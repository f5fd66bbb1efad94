package com.selnevo.amaze.module.musicfestival.event;

import android.widget.BaseAdapter;

/**
 * Hands the first young result list adapter to the result screen.
 */
public class VideoAdapterEvent2 {
    private BaseAdapter adapter;

    public VideoAdapterEvent2(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
