package com.selnevo.amaze.module.user.event;

/**
 * Scroll offset y of the user detail header, passed on to the lists.
 */
public class UserDetailViewHolderPositionEvent {
    private int y;

    public UserDetailViewHolderPositionEvent(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }
}
