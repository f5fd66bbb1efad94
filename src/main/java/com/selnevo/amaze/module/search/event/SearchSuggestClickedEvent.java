package com.selnevo.amaze.module.search.event;

/**
 * A word on the search page was tapped: its position and its list, type 0 suggestions, 1 hot
 * words, 2 experts, 3 history.
 */
public class SearchSuggestClickedEvent {
    private int position;
    private int type;

    public SearchSuggestClickedEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
