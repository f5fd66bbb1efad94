package com.selnevo.amaze.module.index.event;

/**
 * The recommend pager moved from the channel with id from to the channel with id to.
 */
public class PageSelectedEvent {
    private String from;
    private String to;

    public PageSelectedEvent(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
