// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendGroup: a named group of friends.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendGroup {
    private final String groupName;
    private final List<TIMUserProfile> profiles = new ArrayList<TIMUserProfile>();

    TIMFriendGroup(String groupName) {
        this.groupName = groupName;
    }

    public List<TIMUserProfile> getProfiles() {
        return new ArrayList<TIMUserProfile>(profiles);
    }

    void add(TIMUserProfile profile) {
        for (int i = 0; i < profiles.size(); i++) {
            if (profiles.get(i).getIdentifier().equals(profile.getIdentifier())) {
                profiles.set(i, profile);
                return;
            }
        }
        profiles.add(profile);
    }
}
