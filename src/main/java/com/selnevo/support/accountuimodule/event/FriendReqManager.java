/*
 * Singleton that tracks the count of new friend requests and saves it in shared preferences under
 * "newfriendnumber". Its constructor registers it on the account bus only if initBus has already
 * run. Because the constructor runs once, calling getInstance before initBus means it never
 * receives FriendReqEvent. init loads the saved count. Each event updates the count and writes it
 * back.
 */
package com.selnevo.support.accountuimodule.event;

import android.content.Context;

import com.selnevo.support.accountuimodule.util.SharedPreferencesUtils;
import com.squareup.otto.Subscribe;

public class FriendReqManager {
    private static volatile FriendReqManager instance;
    private Context context;
    private int newFriendNumber;

    public static FriendReqManager getInstance() {
        if (instance == null) {
            synchronized (FriendReqManager.class) {
                if (instance == null) {
                    instance = new FriendReqManager();
                }
            }
        }
        return instance;
    }

    private FriendReqManager() {
        if (AccountEventBusManager.getInstance().getBus() != null) {
            AccountEventBusManager.getInstance().getBus().register(this);
        }
    }

    public void init(Context context) {
        this.context = context;

        if (context != null) {
            // The cast expects an int stored under this key, with 0 when nothing is saved.
            newFriendNumber = (int) SharedPreferencesUtils.getParam(context, "newfriendnumber", 0);
        }
    }

    public int getNewFriendNumber() {
        return newFriendNumber;
    }

    @Subscribe
    public void setNewFriendNumber(FriendReqEvent event) {
        // Updates the count in memory even with no context; it is saved only after init has set
        // one.
        newFriendNumber = event.getSize();
        if (context != null) {
            SharedPreferencesUtils.setParam(context, "newfriendnumber", newFriendNumber);
        }
    }
}
