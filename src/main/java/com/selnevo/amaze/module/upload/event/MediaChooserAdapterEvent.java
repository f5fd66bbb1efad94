package com.selnevo.amaze.module.upload.event;

import android.widget.BaseAdapter;

/**
 * Hands the media grid adapter from the presenter to the chooser screen.
 */
public class MediaChooserAdapterEvent {
    private BaseAdapter adapter;

    public MediaChooserAdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
