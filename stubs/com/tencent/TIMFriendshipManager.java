// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendshipManager: the allow type and each IM
// user's future-friend list (requests in and out, decided, recommended), kept in memory.
// A friend request sent stays pending: out for the sender, in for the one asked. Answering a
// request received (pending in) makes the two friends of each other in TIMFriendshipProxy (the back
// end's friendships); a deleted friend is parted from both sides, friendship being mutual there.
package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    /** user -> their future friends, oldest first */
    private final Map<String, List<TIMFriendFutureItem>> futureFriends = new HashMap<String, List<TIMFriendFutureItem>>();
    private TIMFriendAllowType allowType = TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY;

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /**
     * The allow type is only stored here and never read, so addFriend leaves every request pending
     * even under TIM_FRIEND_ALLOW_ANY, where the SDK adds the friend at once without a request.
     */
    public void setAllowType(TIMFriendAllowType type, final TIMCallBack cb) {
        allowType = type;
        if (cb != null) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    /**
     * The logged-in user's items whose type bit (1 << ordinal) is set in pendencyType or recommendType, newest first,
     * at most meta's reqNum of them. tags are not used.
     */
    public void getFutureFriends(long pendencyType, long recommendType, List<String> tags,
                                 TIMFriendFutureMeta meta, final TIMValueCallBack<TIMGetFriendFutureListSucc> cb) {
        long mask = pendencyType | recommendType;
        long max = meta == null ? Long.MAX_VALUE : meta.getReqNum();
        final List<TIMFriendFutureItem> page = new ArrayList<TIMFriendFutureItem>();
        synchronized (this) {
            List<TIMFriendFutureItem> items = futureOf(TIMManager.getInstance().getLoginUser());
            // This always collects the newest matching items and keeps no paging position, so
            // repeating the call returns the same page rather than continuing from the previous
            // one as the SDK's paging does.
            for (int i = items.size() - 1; i >= 0 && page.size() < max; i--) {
                TIMFriendFutureItem item = items.get(i);
                if ((mask & (1L << item.getType().ordinal())) != 0) {
                    page.add(item);
                }
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(new TIMGetFriendFutureListSucc(page));
            }
        });
    }

    private synchronized void addFutureFriend(String user, TIMFriendFutureItem item) {
        List<TIMFriendFutureItem> items = futureOf(user);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIdentifier().equals(item.getIdentifier())) {
                items.remove(i);
                break;
            }
        }
        items.add(item);
    }

    /** Each identifier gets a request pending out (and in for them, with its wording), or ALREADY_FRIEND. */
    public void addFriend(List<TIMAddFriendRequest> users, final TIMValueCallBack<List<TIMFriendResult>> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        final List<TIMFriendResult> results = new ArrayList<TIMFriendResult>();
        for (TIMAddFriendRequest user : users) {
            String id = user.getIdentifier();
            if (TIMFriendshipProxy.getInstance().findFriend(me, id) != null) {
                results.add(new TIMFriendResult(id, TIMFriendStatus.TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND));
            } else {
                addFutureFriend(me, new TIMFriendFutureItem(TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE,
                        TIMFriendshipProxy.profile(me, id), user.getAddWording()));
                addFutureFriend(id, new TIMFriendFutureItem(TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE,
                        TIMFriendshipProxy.profile(id, me), user.getAddWording()));
                results.add(new TIMFriendResult(id, TIMFriendStatus.TIM_ADD_FRIEND_STATUS_PENDING));
            }
        }
        postResult(cb, results);
    }

    /** Answers the request pending in from the identifier; NO_REQ when there is none. */
    public void addFriendResponse(TIMFriendAddResponse response, final TIMValueCallBack<TIMFriendResult> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        String id = response.getIdentifier();
        TIMFriendFutureItem request = null;
        synchronized (this) {
            for (TIMFriendFutureItem item : futureOf(me)) {
                if (item.getIdentifier().equals(id)
                        && item.getType() == TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE) {
                    request = item;
                }
            }
        }
        TIMFriendStatus status;
        if (request == null) {
            status = TIMFriendStatus.TIM_RESPONSE_FRIEND_STATUS_NO_REQ;
        } else {
            if (response.getType() != TIMFriendResponseType.Reject) {
                TIMFriendshipProxy.getInstance().addFriend(me, id);
            }
            addFutureFriend(me, new TIMFriendFutureItem(TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE,
                    request.getProfile(), request.getAddWording()));
            synchronized (this) {
                List<TIMFriendFutureItem> theirs = futureOf(id);
                for (int i = 0; i < theirs.size(); i++) {
                    if (theirs.get(i).getIdentifier().equals(me)) {
                        theirs.remove(i);
                        break;
                    }
                }
            }
            status = TIMFriendStatus.TIM_FRIEND_STATUS_SUCC;
        }
        postResult(cb, new TIMFriendResult(id, status));
    }

    /**
     * type is not read here, and the friendship is always removed for both users, whereas the
     * SDK's TIMDelFriendType chooses between one-way and two-way deletion.
     */
    public void delFriend(TIMDelFriendType type, List<TIMAddFriendRequest> users,
                          final TIMValueCallBack<List<TIMFriendResult>> cb) {
        final List<TIMFriendResult> results = new ArrayList<TIMFriendResult>();
        String me = TIMManager.getInstance().getLoginUser();
        for (TIMAddFriendRequest user : users) {
            String id = user.getIdentifier();
            boolean removed = TIMFriendshipProxy.getInstance().removeFriend(me, id);
            results.add(new TIMFriendResult(id, removed ? TIMFriendStatus.TIM_FRIEND_STATUS_SUCC
                    : TIMFriendStatus.TIM_DEL_FRIEND_STATUS_NO_FRIEND));
        }
        postResult(cb, results);
    }

    public void setFriendRemark(String identifier, String remark, final TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        final TIMUserProfile profile = TIMFriendshipProxy.getInstance().findFriend(me, identifier);
        if (profile != null) {
            ApiServer.imRemark(me, identifier, remark);
            profile.setRemark(remark);
            TIMFriendshipProxy.getInstance().profileUpdated(profile);
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (profile != null) {
                    cb.onSuccess();
                } else {
                    cb.onError(30001, "not a friend");
                }
            }
        });
    }

    private List<TIMFriendFutureItem> futureOf(String user) {
        List<TIMFriendFutureItem> items = futureFriends.get(user);
        if (items == null) {
            items = new ArrayList<TIMFriendFutureItem>();
            futureFriends.put(user, items);
        }
        return items;
    }

    private static <T> void postResult(final TIMValueCallBack<T> cb, final T result) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(result);
            }
        });
    }
}
