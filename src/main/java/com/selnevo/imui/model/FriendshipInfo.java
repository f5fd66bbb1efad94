package com.selnevo.imui.model;

import com.tencent.TIMFriendGroup;
import com.tencent.TIMFriendshipProxy;
import com.tencent.TIMUserProfile;

/**
 * Looks friends up in the SDK's local friend list.
 */
public class FriendshipInfo {

    private static final FriendshipInfo instance = new FriendshipInfo();

    private FriendshipInfo() {
    }

    public static FriendshipInfo getInstance() {
        return instance;
    }

    /**
     * The friend with this identifier, or null when they are no friend.
     */
    public FriendProfile getProfile(String identify) {
        for (TIMFriendGroup group : TIMFriendshipProxy.getInstance().getFriendsByGroups(null)) {
            for (TIMUserProfile profile : group.getProfiles()) {
                if (profile.getIdentifier().equals(identify)) {
                    return new FriendProfile(profile);
                }
            }
        }
        return null;
    }
}
