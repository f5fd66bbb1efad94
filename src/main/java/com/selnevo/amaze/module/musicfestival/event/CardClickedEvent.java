package com.selnevo.amaze.module.musicfestival.event;

import android.content.Context;

/**
 * A festival card was tapped: the context to start from and the card's position.
 */
public class CardClickedEvent {
    private Context context;
    private int position;

    public CardClickedEvent(Context context, int position) {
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
