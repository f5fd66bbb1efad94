package com.selnevo.support.framework.model;

/**
 * The server clock, in seconds since the epoch.
 */
public class UnixTime {
    private long now;

    public long getNow() {
        return now;
    }
}
