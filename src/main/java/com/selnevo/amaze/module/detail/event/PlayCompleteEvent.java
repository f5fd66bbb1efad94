package com.selnevo.amaze.module.detail.event;

/**
 * Playback of a card finished: the card's display id and its position in the list.
 */
public class PlayCompleteEvent {
    private String focusedId;
    private int index;

    public PlayCompleteEvent(String focusedId, int index) {
        this.focusedId = focusedId;
        this.index = index;
    }

    public String getFocusedId() {
        return focusedId;
    }

    public int getIndex() {
        return index;
    }
}
