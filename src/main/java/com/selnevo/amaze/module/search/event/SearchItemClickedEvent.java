package com.selnevo.amaze.module.search.event;

import android.content.Context;

/**
 * A search result was tapped: the context to start from and the result's position.
 */
public class SearchItemClickedEvent {
    private Context context;
    private int position;

    public SearchItemClickedEvent(Context context, int position) {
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
