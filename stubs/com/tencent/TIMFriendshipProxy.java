// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendshipProxy: the friend list, kept in memory
// in named groups for each IM user (the SDK held the logged-in user's list from its server).
// addFriend is the stand-in's way in; the app reads the logged-in user's list and changes it
// through TIMFriendshipManager. Changes to the logged-in user's list are reported to the
// TIMFriendshipProxyListener set through TIMManager, on the main looper.
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipProxy {
    private static final TIMFriendshipProxy instance = new TIMFriendshipProxy();

    /** user -> (group name -> group) */
    private final Map<String, Map<String, TIMFriendGroup>> lists = new HashMap<String, Map<String, TIMFriendGroup>>();
    private volatile TIMFriendshipProxyListener listener;

    public static TIMFriendshipProxy getInstance() {
        return instance;
    }

    /** The logged-in user's groups with these names, or all of them when names is null. */
    public synchronized List<TIMFriendGroup> getFriendsByGroups(List<String> names) {
        List<TIMFriendGroup> result = new ArrayList<TIMFriendGroup>();
        for (TIMFriendGroup group : groups(TIMManager.getInstance().getLoginUser()).values()) {
            if (names == null || names.contains(group.getGroupName())) {
                result.add(group);
            }
        }
        return result;
    }

    /** Stand-in only: puts a friend into a group of the logged-in user (replacing one with the same identifier). */
    public void addFriend(String groupName, TIMUserProfile profile) {
        addFriend(TIMManager.getInstance().getLoginUser(), groupName, profile);
    }

    void addFriend(String user, String groupName, final TIMUserProfile profile) {
        synchronized (this) {
            Map<String, TIMFriendGroup> groups = groups(user);
            TIMFriendGroup group = groups.get(groupName);
            if (group == null) {
                group = new TIMFriendGroup(groupName);
                groups.put(groupName, group);
            }
            group.add(profile);
        }
        final TIMFriendshipProxyListener l = listener;
        if (l != null && user.equals(TIMManager.getInstance().getLoginUser())) {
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

    /** The user's friend with this identifier, or null. */
    synchronized TIMUserProfile findFriend(String user, String identifier) {
        for (TIMFriendGroup group : groups(user).values()) {
            TIMUserProfile profile = group.find(identifier);
            if (profile != null) {
                return profile;
            }
        }
        return null;
    }

    /** Removes the friend from every group of the user; false when it was no friend. */
    boolean removeFriend(String user, final String identifier) {
        boolean removed = false;
        synchronized (this) {
            for (TIMFriendGroup group : groups(user).values()) {
                removed |= group.remove(identifier);
            }
        }
        final TIMFriendshipProxyListener l = listener;
        if (removed && l != null && user.equals(TIMManager.getInstance().getLoginUser())) {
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

    private Map<String, TIMFriendGroup> groups(String user) {
        Map<String, TIMFriendGroup> groups = lists.get(user);
        if (groups == null) {
            groups = new LinkedHashMap<String, TIMFriendGroup>();
            lists.put(user, groups);
        }
        return groups;
    }
}
