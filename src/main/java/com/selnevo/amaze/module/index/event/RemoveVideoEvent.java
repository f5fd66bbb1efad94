package com.selnevo.amaze.module.index.event;

/**
 * Removes the card at index from the current channel's list.
 */
public class RemoveVideoEvent {
    private int index;

    public RemoveVideoEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
