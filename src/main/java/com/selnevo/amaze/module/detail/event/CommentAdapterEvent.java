package com.selnevo.amaze.module.detail.event;

import android.support.v7.widget.RecyclerView;

/**
 * Hands the comment list adapter from the presenter to the screen that shows it.
 */
public class CommentAdapterEvent {
    private RecyclerView.Adapter adapter;

    public CommentAdapterEvent(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}
