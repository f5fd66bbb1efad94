package com.selnevo.amaze.module.musicfestival.event;

import android.content.Context;

/**
 * A festival page tab was picked; tabTag is the tag of its tab view.
 */
public class FestivalTabEvent {
    private Context context;
    private String tabTag;

    public FestivalTabEvent(Context context, String tabTag) {
        this.context = context;
        this.tabTag = tabTag;
    }

    public Context getContext() {
        return context;
    }

    public String getTabTag() {
        return tabTag;
    }
}
