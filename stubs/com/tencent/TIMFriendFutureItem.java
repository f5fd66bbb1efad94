// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendFutureItem: one pending, decided or
// recommended friend.
package com.tencent;

public class TIMFriendFutureItem {
    private final TIMFutureFriendType type;
    private final TIMUserProfile profile;
    private final String addWording;

    public TIMFriendFutureItem(TIMFutureFriendType type, TIMUserProfile profile, String addWording) {
        this.type = type;
        this.profile = profile;
        this.addWording = addWording;
    }

    public String getIdentifier() {
        return profile.getIdentifier();
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    public TIMUserProfile getProfile() {
        return profile;
    }

    public String getAddWording() {
        return addWording;
    }
}
