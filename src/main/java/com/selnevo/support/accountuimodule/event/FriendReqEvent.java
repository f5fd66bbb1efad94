package com.selnevo.support.accountuimodule.event;

/**
 * Bus message carrying the number of unhandled friend requests.
 */
public class FriendReqEvent {
    private int size;

    public FriendReqEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
