package com.selnevo.amaze.module.search.event;

/**
 * The suggestion at this position was tapped on the search screen.
 */
public class SearchActivitySuggestClickedEvent {
    private int position;

    public SearchActivitySuggestClickedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
