package com.selnevo.amaze.module.user.event;

import android.widget.BaseAdapter;

/**
 * Hands the fans/followings list adapter from the presenter to the screen.
 */
public class FollowingAdapterEvent {
    private BaseAdapter adapter;

    public FollowingAdapterEvent(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }
}
