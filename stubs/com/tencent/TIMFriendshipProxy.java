// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendshipProxy: the local friend list, kept
// in memory in named groups. addFriend is the stand-in's way in (the SDK filled it from its
// server); the app reads it, and changes it through TIMFriendshipManager. Changes are reported to
// the TIMFriendshipProxyListener set through TIMManager, on the main looper.
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipProxy {
    private static final TIMFriendshipProxy instance = new TIMFriendshipProxy();

    private final Map<String, TIMFriendGroup> groups = new LinkedHashMap<String, TIMFriendGroup>();
    private volatile TIMFriendshipProxyListener listener;

    public static TIMFriendshipProxy getInstance() {
        return instance;
    }

    /** Groups with these names, or every group when names is null. */
    public synchronized List<TIMFriendGroup> getFriendsByGroups(List<String> names) {
        List<TIMFriendGroup> result = new ArrayList<TIMFriendGroup>();
        for (TIMFriendGroup group : groups.values()) {
            if (names == null || names.contains(group.getGroupName())) {
                result.add(group);
            }
        }
        return result;
    }

    /** Stand-in only: puts a friend into a group (replacing one with the same identifier). */
    public void addFriend(String groupName, final TIMUserProfile profile) {
        synchronized (this) {
            TIMFriendGroup group = groups.get(groupName);
            if (group == null) {
                group = new TIMFriendGroup(groupName);
                groups.put(groupName, group);
            }
            group.add(profile);
        }
        final TIMFriendshipProxyListener l = listener;
        if (l != null) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    l.OnAddFriends(Collections.singletonList(profile));
                }
            });
        }
    }

    void setListener(TIMFriendshipProxyListener listener) {
        this.listener = listener;
    }

    /** The friend with this identifier, or null. */
    synchronized TIMUserProfile findFriend(String identifier) {
        for (TIMFriendGroup group : groups.values()) {
            TIMUserProfile profile = group.find(identifier);
            if (profile != null) {
                return profile;
            }
        }
        return null;
    }

    /** Removes the friend from every group; false when it was no friend. */
    boolean removeFriend(final String identifier) {
        boolean removed = false;
        synchronized (this) {
            for (TIMFriendGroup group : groups.values()) {
                removed |= group.remove(identifier);
            }
        }
        final TIMFriendshipProxyListener l = listener;
        if (removed && l != null) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    l.OnDelFriends(Collections.singletonList(identifier));
                }
            });
        }
        return removed;
    }

    void profileUpdated(final TIMUserProfile profile) {
        final TIMFriendshipProxyListener l = listener;
        if (l != null) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    l.OnFriendProfileUpdate(Collections.singletonList(profile));
                }
            });
        }
    }
}
