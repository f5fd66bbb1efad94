// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendshipProxy: the logged-in user's friend list.
// Tencent's back end shares its users and friendships with the app's back end, so the list is the API
// server stand-in's (server.ApiServer): friends are users who follow each other, a profile's nickname
// and face are the user's, its remark the note the logged-in user keeps on them. Changes to the
// logged-in user's list are reported to the TIMFriendshipProxyListener set through TIMManager, on the
// main looper.
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.ApiServer;

public class TIMFriendshipProxy {
    private static final TIMFriendshipProxy instance = new TIMFriendshipProxy();

    private volatile TIMFriendshipProxyListener listener;

    public static TIMFriendshipProxy getInstance() {
        return instance;
    }

    /** The logged-in user's friends, all in the default group "", when names is null or names it. */
    public List<TIMFriendGroup> getFriendsByGroups(List<String> names) {
        String me = TIMManager.getInstance().getLoginUser();
        TIMFriendGroup group = new TIMFriendGroup("");
        for (String id : ApiServer.imFriends(me)) {
            group.add(profile(me, id));
        }
        List<TIMFriendGroup> result = new ArrayList<TIMFriendGroup>();
        if (names == null || names.contains("")) {
            result.add(group);
        }
        return result;
    }

    /** A user as me knows them: nickname and face from their account, remark me's note on them. */
    static TIMUserProfile profile(String me, String id) {
        TIMUserProfile profile = new TIMUserProfile(id);
        String[] known = ApiServer.imProfile(me, id);
        if (known != null) {
            profile.setNickName(known[0]);
            profile.setFaceUrl(known[1]);
            profile.setRemark(known[2] == null ? "" : known[2]);
        }
        return profile;
    }

    void setListener(TIMFriendshipProxyListener listener) {
        this.listener = listener;
    }

    /** The user's friend with this identifier, or null. */
    TIMUserProfile findFriend(String user, String identifier) {
        return ApiServer.imFriends(user).contains(identifier) ? profile(user, identifier) : null;
    }

    /** Makes the two users friends of each other. */
    void addFriend(String user, String identifier) {
        ApiServer.imFriendship(user, identifier, true);
        String me = TIMManager.getInstance().getLoginUser();
        final TIMFriendshipProxyListener l = listener;
        if (l != null && (me.equals(user) || me.equals(identifier))) {
            final TIMUserProfile profile = profile(me, me.equals(user) ? identifier : user);
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    l.OnAddFriends(Collections.singletonList(profile));
                }
            });
        }
    }

    /** Parts the two users; false when they were no friends. */
    boolean removeFriend(String user, final String identifier) {
        if (findFriend(user, identifier) == null) {
            return false;
        }
        ApiServer.imFriendship(user, identifier, false);
        final TIMFriendshipProxyListener l = listener;
        if (l != null && user.equals(TIMManager.getInstance().getLoginUser())) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    l.OnDelFriends(Collections.singletonList(identifier));
                }
            });
        }
        return true;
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
