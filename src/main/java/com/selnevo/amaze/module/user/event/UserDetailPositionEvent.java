package com.selnevo.amaze.module.user.event;

/**
 * Scroll offset y of a user detail list, so the header can move with it.
 */
public class UserDetailPositionEvent {
    private int y;

    public UserDetailPositionEvent(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }
}
