// Stand-in for the Tencent IM SDK's com.tencent.TIMConversation: one peer's messages, kept in
// memory in the order they were stored. Sent messages are stored at once, reported sent and, in a C2C
// conversation, delivered to the peer (TIMManager.deliver); received ones count as unread until
// setReadMessage().
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<TIMMessage>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /** The SDK's spelling. */
    public String getIdentifer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            msg.sendFailed();
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(6014, "not logged in");
                }
            });
            return;
        }
        store(msg, user, true);
        if (type == TIMConversationType.C2C) {
            TIMManager.getInstance().deliver(user, peer, msg);
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(msg);
            }
        });
    }

    /** Up to count messages older than last (the newest ones when last is null), newest first. */
    public void getMessage(int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> cb) {
        final List<TIMMessage> page = page(count, last);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(page);
            }
        });
    }

    /** The newest count messages, newest first, returned at once. */
    public List<TIMMessage> getLastMsgs(long count) {
        return page((int) Math.min(count, Integer.MAX_VALUE), null);
    }

    public synchronized long getUnreadMessageNum() {
        long unread = 0;
        for (TIMMessage m : messages) {
            if (!m.isRead()) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized void setReadMessage() {
        for (TIMMessage m : messages) {
            m.markRead();
        }
    }

    synchronized List<TIMMessage> page(int count, TIMMessage last) {
        int end = messages.size();
        if (last != null) {
            int at = messages.indexOf(last);
            if (at >= 0) {
                end = at;
            }
        }
        List<TIMMessage> page = new ArrayList<TIMMessage>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        return page;
    }

    synchronized void store(TIMMessage msg, String sender, boolean self) {
        msg.stored(this, sender, self);
        messages.add(msg);
    }

    synchronized boolean removeMessage(TIMMessage msg) {
        return messages.remove(msg);
    }

    synchronized boolean isEmpty() {
        return messages.isEmpty();
    }

    synchronized long lastTime() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).timestamp();
    }
}
