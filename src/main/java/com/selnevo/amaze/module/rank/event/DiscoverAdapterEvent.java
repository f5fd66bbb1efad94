package com.selnevo.amaze.module.rank.event;

import com.selnevo.amaze.module.rank.adapter.DiscoverListAdapter;

/**
 * Hands the discover list adapter from the presenter to the rank page.
 */
public class DiscoverAdapterEvent {
    private DiscoverListAdapter adapter;

    public DiscoverAdapterEvent(DiscoverListAdapter adapter) {
        this.adapter = adapter;
    }

    public DiscoverListAdapter getAdapter() {
        return adapter;
    }
}
