// Stand-in for the Tencent IM SDK's com.tencent.TIMManager. No IM server exists here: login
// succeeds for any identifier, and each logged-in user's conversations and messages are kept in
// memory for the life of the process. Callbacks arrive on the main looper, as from the SDK.
// receiveMessage is the stand-in's way for a message from a peer to arrive: it is stored unread
// and handed to the TIMMessageListeners. After each login the TIMRefreshListener is told to reload.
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

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversation with this peer, created empty if there is none yet. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        Map<String, TIMConversation> conversations = conversations();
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
        for (TIMConversation c : conversations().values()) {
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
        conversations().remove(type + ":" + peer);
        return true;
    }

    /**
     * Stand-in only: a message from peer arrives for the logged-in user. It is stored unread in the
     * C2C conversation with peer and handed to the listeners on the main looper.
     */
    public void receiveMessage(String peer, final TIMMessage msg) {
        getConversation(TIMConversationType.C2C, peer).store(msg, peer, false);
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

    private Map<String, TIMConversation> conversations() {
        Map<String, TIMConversation> conversations = store.get(loginUser);
        if (conversations == null) {
            conversations = new LinkedHashMap<String, TIMConversation>();
            store.put(loginUser, conversations);
        }
        return conversations;
    }
}
