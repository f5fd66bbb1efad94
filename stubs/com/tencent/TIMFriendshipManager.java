// Stand-in for the Tencent IM SDK's com.tencent.TIMFriendshipManager: the allow type and the
// future-friend list (requests in and out, decided, recommended), kept in memory.
// addFutureFriend is the stand-in's way in; the SDK filled the list from its server.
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
}
