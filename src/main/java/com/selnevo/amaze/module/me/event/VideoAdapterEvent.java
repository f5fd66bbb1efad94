package com.selnevo.amaze.module.me.event;

import android.support.v7.widget.RecyclerView;

/**
 * Hands the video list adapter from the presenter to the screen that shows it.
 */
public class VideoAdapterEvent {
    private RecyclerView.Adapter linearAdapter;

    public VideoAdapterEvent(RecyclerView.Adapter linearAdapter) {
        this.linearAdapter = linearAdapter;
    }

    public RecyclerView.Adapter getLinearAdapter() {
        return linearAdapter;
    }
}
