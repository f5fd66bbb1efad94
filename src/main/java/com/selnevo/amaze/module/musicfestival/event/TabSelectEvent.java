package com.selnevo.amaze.module.musicfestival.event;

import android.content.Context;

/**
 * A result tab was picked; tab is the tag of its tab view.
 */
public class TabSelectEvent {
    private Context context;
    private String tab;

    public TabSelectEvent(Context context, String tab) {
        this.context = context;
        this.tab = tab;
    }

    public Context getContext() {
        return context;
    }

    public String getTab() {
        return tab;
    }
}
