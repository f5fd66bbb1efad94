package com.selnevo.amaze.module.upload.event;

/**
 * The trim handle was released: start is the new start in milliseconds, -1 for none.
 */
public class ProcessVideoThumbUpEvent {
    private int start;

    public ProcessVideoThumbUpEvent(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }
}
