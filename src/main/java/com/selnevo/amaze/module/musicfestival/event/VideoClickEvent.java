package com.selnevo.amaze.module.musicfestival.event;

import android.content.Context;

/**
 * A young result video was tapped: the context to start from and the video's position.
 */
public class VideoClickEvent {
    private Context context;
    private int position;

    public VideoClickEvent(Context context, int position) {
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
