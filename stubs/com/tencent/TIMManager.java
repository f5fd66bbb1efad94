// Stand-in for the Tencent IM SDK's com.tencent.TIMManager, with the IM server's message store: login
// succeeds for any identifier, and each user's conversations and messages are kept in memory for the
// life of the process. A C2C message sent is kept in the sender's conversation with the peer and,
// unread, in the peer's conversation with the sender; the TIMMessageListeners hear it while the peer
// is the one logged in. Callbacks arrive on the main looper, as from the SDK. After each login the
// TIMRefreshListener is told to reload.
package com.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private static Handler mainHandler;

    /** user -> (type:peer -> conversation) */
    private final Map<String, Map<String, TIMConversation>> store = new HashMap<String, Map<String, TIMConversation>>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<TIMMessageListener>();
    private volatile String loginUser = "";
    private TIMLogLevel logLevel = TIMLogLevel.DEBUG;
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;
    private volatile TIMRefreshListener refreshListener;

    public static TIMManager getInstance() {
        return instance;
    }

    static void post(Runnable r) {
        synchronized (TIMManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(r);
    }

    public boolean init(Context context) {
        return true;
    }

    public void setLogLevel(TIMLogLevel level) {
        this.logLevel = level;
    }

    public void disableCrashReport() {
    }

    public void login(int sdkAppId, TIMUser user, String userSig, final TIMCallBack cb) {
        final String id = user == null ? null : user.getIdentifier();
        if (id == null || id.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(6017, "empty identifier");
                }
            });
            return;
        }
        loginUser = id;
        post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess();
                // The logged-in user's data is now the local data.
                TIMRefreshListener l = refreshListener;
                if (l != null) {
                    l.onRefresh();
                }
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        loginUser = "";
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    /** The logged-in identifier, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void configOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token) {
        this.offlinePushToken = token;
    }

    public void setRefreshListener(TIMRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setFriendshipProxyListener(TIMFriendshipProxyListener listener) {
        TIMFriendshipProxy.getInstance().setListener(listener);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The conversation with this peer, created empty if there is none yet. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversation(loginUser, type, peer);
    }

    /** The user's conversation with this peer, created empty if there is none yet. */
    synchronized TIMConversation conversation(String user, TIMConversationType type, String peer) {
        Map<String, TIMConversation> conversations = conversations(user);
        String key = type + ":" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Conversations that hold at least one message, the most recent first (the SDK's spelling). */
    public synchronized List<TIMConversation> getConversionList() {
        List<TIMConversation> list = new ArrayList<TIMConversation>();
        for (TIMConversation c : conversations(loginUser).values()) {
            if (!c.isEmpty()) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                return Long.compare(b.lastTime(), a.lastTime());
            }
        });
        return list;
    }

    /** Drops the conversation and its messages; true once none is left. */
    public synchronized boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        conversations(loginUser).remove(type + ":" + peer);
        return true;
    }

    /** A C2C message sent by one user reaches the other: a copy is kept unread in their conversation with the sender. */
    void deliver(String from, String to, TIMMessage sent) {
        final TIMMessage msg = sent.copy();
        conversation(to, TIMConversationType.C2C, from).store(msg, from, false);
        if (!to.equals(loginUser)) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                List<TIMMessage> msgs = Collections.singletonList(msg);
                for (TIMMessageListener l : listeners) {
                    if (l.onNewMessages(msgs)) {
                        break;
                    }
                }
            }
        });
    }

    private Map<String, TIMConversation> conversations(String user) {
        Map<String, TIMConversation> conversations = store.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<String, TIMConversation>();
            store.put(user, conversations);
        }
        return conversations;
    }
}
