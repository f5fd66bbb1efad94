/*
 * Bridges SDK friend-list callbacks into java.util.Observable notifications. The singleton is
 * created lazily with double-checked locking on a volatile field; after init registers it with
 * TIMManager, each of the three callbacks wraps its list in a NotifyCmd tagged ADD, DEL or
 * PROFILE_UPDATE and notifies all observers.
 */
package com.selnevo.imui.presentation.event;

import com.tencent.TIMFriendshipProxyListener;
import com.tencent.TIMManager;
import com.tencent.TIMUserProfile;

import java.util.List;
import java.util.Observable;

/**
 * Passes friend-list changes from the SDK to observers as a NotifyCmd. init() must run once (at
 * SDK start) for the SDK to report them.
 */
public class FriendshipEvent extends Observable implements TIMFriendshipProxyListener {

    private static volatile FriendshipEvent instance;

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        if (instance == null) {
            synchronized (FriendshipEvent.class) {
                if (instance == null) {
                    instance = new FriendshipEvent();
                }
            }
        }
        return instance;
    }

    public void init() {
        TIMManager.getInstance().setFriendshipProxyListener(this);
    }

    @Override
    public void OnAddFriends(List<TIMUserProfile> profiles) {
        notify(NotifyType.ADD, profiles);
    }

    @Override
    public void OnDelFriends(List<String> identifiers) {
        // Deletions carry identifier strings, not profiles, so observers must check type before
        // casting data.
        notify(NotifyType.DEL, identifiers);
    }

    @Override
    public void OnFriendProfileUpdate(List<TIMUserProfile> profiles) {
        notify(NotifyType.PROFILE_UPDATE, profiles);
    }

    private void notify(NotifyType type, Object data) {
        // Observable ignores notifyObservers unless setChanged was called first, and clears the
        // flag again after notifying.
        setChanged();
        notifyObservers(new NotifyCmd(type, data));
    }

    public static class NotifyCmd {
        public final NotifyType type;
        /**
         * The profiles added or updated, or the identifiers deleted.
         */
        public final Object data;

        NotifyCmd(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    public enum NotifyType {
        ADD, DEL, PROFILE_UPDATE
    }
}
