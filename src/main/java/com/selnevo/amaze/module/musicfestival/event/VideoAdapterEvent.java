package com.selnevo.amaze.module.musicfestival.event;

import android.widget.BaseAdapter;

/**
 * Carries the result video list adapter built by the presenter.
 */
public class VideoAdapterEvent {
    private BaseAdapter adapter;

    public VideoAdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
