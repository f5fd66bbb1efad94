package com.selnevo.amaze.module.musicfestival.event;

import android.content.Context;

/**
 * A result video was tapped: the context to start from and the video's position.
 */
public class ItemClickEvent {
    private Context context;
    private int position;

    public ItemClickEvent(Context context, int position) {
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
