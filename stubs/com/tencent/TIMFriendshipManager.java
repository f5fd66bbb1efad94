// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendshipManager: the allow type and the
// future-friend list (requests in and out, decided, recommended), kept in memory.
// addFutureFriend is the stand-in's way in; the SDK filled the list from its server.
// With no IM server, a friend request sent stays pending (out); answering a request received
// (pending in) makes the two friends in TIMFriendshipProxy.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    private final List<TIMFriendFutureItem> futureFriends = new ArrayList<TIMFriendFutureItem>();
    private TIMFriendAllowType allowType = TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY;

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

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

    public TIMFriendAllowType getAllowType() {
        return allowType;
    }

    /**
     * Items whose type bit (1 << ordinal) is set in pendencyType or recommendType, newest first,
     * at most meta's reqNum of them. tags are not used.
     */
    public void getFutureFriends(long pendencyType, long recommendType, List<String> tags,
                                 TIMFriendFutureMeta meta, final TIMValueCallBack<TIMGetFriendFutureListSucc> cb) {
        long mask = pendencyType | recommendType;
        long max = meta == null ? Long.MAX_VALUE : meta.getReqNum();
        final List<TIMFriendFutureItem> page = new ArrayList<TIMFriendFutureItem>();
        synchronized (this) {
            for (int i = futureFriends.size() - 1; i >= 0 && page.size() < max; i--) {
                TIMFriendFutureItem item = futureFriends.get(i);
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

    /** Stand-in only: adds an entry (replacing one for the same identifier). */
    public synchronized void addFutureFriend(TIMFriendFutureItem item) {
        for (int i = 0; i < futureFriends.size(); i++) {
            if (futureFriends.get(i).getIdentifier().equals(item.getIdentifier())) {
                futureFriends.remove(i);
                break;
            }
        }
        futureFriends.add(item);
    }

    /** Each identifier gets a pending request (out), or ALREADY_FRIEND. */
    public void addFriend(List<TIMAddFriendRequest> users, final TIMValueCallBack<List<TIMFriendResult>> cb) {
        final List<TIMFriendResult> results = new ArrayList<TIMFriendResult>();
        for (TIMAddFriendRequest user : users) {
            String id = user.getIdentifier();
            if (TIMFriendshipProxy.getInstance().findFriend(id) != null) {
                results.add(new TIMFriendResult(id, TIMFriendStatus.TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND));
            } else {
                addFutureFriend(new TIMFriendFutureItem(TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE,
                        new TIMUserProfile(id), user.getAddWording()));
                results.add(new TIMFriendResult(id, TIMFriendStatus.TIM_ADD_FRIEND_STATUS_PENDING));
            }
        }
        postResult(cb, results);
    }

    /** Answers the pending request (in) from the identifier; NO_REQ when there is none. */
    public void addFriendResponse(TIMFriendAddResponse response, final TIMValueCallBack<TIMFriendResult> cb) {
        String id = response.getIdentifier();
        TIMFriendFutureItem request = null;
        synchronized (this) {
            for (TIMFriendFutureItem item : futureFriends) {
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
                TIMFriendshipProxy.getInstance().addFriend("", request.getProfile());
            }
            addFutureFriend(new TIMFriendFutureItem(TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE,
                    request.getProfile(), request.getAddWording()));
            status = TIMFriendStatus.TIM_FRIEND_STATUS_SUCC;
        }
        postResult(cb, new TIMFriendResult(id, status));
    }

    public void delFriend(TIMDelFriendType type, List<TIMAddFriendRequest> users,
                          final TIMValueCallBack<List<TIMFriendResult>> cb) {
        final List<TIMFriendResult> results = new ArrayList<TIMFriendResult>();
        for (TIMAddFriendRequest user : users) {
            String id = user.getIdentifier();
            boolean removed = TIMFriendshipProxy.getInstance().removeFriend(id);
            results.add(new TIMFriendResult(id, removed ? TIMFriendStatus.TIM_FRIEND_STATUS_SUCC
                    : TIMFriendStatus.TIM_DEL_FRIEND_STATUS_NO_FRIEND));
        }
        postResult(cb, results);
    }

    public void setFriendRemark(String identifier, String remark, final TIMCallBack cb) {
        final TIMUserProfile profile = TIMFriendshipProxy.getInstance().findFriend(identifier);
        if (profile != null) {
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

    private static <T> void postResult(final TIMValueCallBack<T> cb, final T result) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(result);
            }
        });
    }
}
