package com.selnevo.amaze.module.upload.event;

import android.content.Context;

/**
 * The media item at position was picked; context is the chooser screen.
 */
public class MediaChosenEvent {
    private Context context;
    private int position;

    public MediaChosenEvent(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    public Context getContext() {
        return context;
    }

    public int getPosition() {
        return position;
    }
}
