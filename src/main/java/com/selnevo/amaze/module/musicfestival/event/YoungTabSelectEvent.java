package com.selnevo.amaze.module.musicfestival.event;

import android.content.Context;

/**
 * A result tab was picked, for the young results; type is the tag of its tab view.
 */
public class YoungTabSelectEvent {
    private Context context;
    private String type;

    public YoungTabSelectEvent(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public Context getContext() {
        return context;
    }

    public String getType() {
        return type;
    }
}
