package com.selnevo.amaze.module.user.event;

/**
 * The follow state of the user with userId changed: isFollow 1 followed, 0 not.
 */
public class UserDetailFollowEvent {
    private int isFollow;
    private String userId;

    public UserDetailFollowEvent(int isFollow, String userId) {
        this.isFollow = isFollow;
        this.userId = userId;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getUserId() {
        return userId;
    }
}
