package com.selnevo.amaze.module.rank.event;

import android.content.Context;

/**
 * A rank list item was tapped: the context to start from and the item's position.
 */
public class RankItemClickedEvent {
    private Context context;
    private int position;

    public RankItemClickedEvent(Context context, int position) {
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
