package com.selnevo.amaze.model.user;

import com.selnevo.support.accountmodule.manager.AccountManager;

/**
 * The sign-in state as the app's screens ask for it; the account module keeps the account.
 */
public class UserSession {
    private static volatile UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    private UserSession() {
    }

    public boolean isLoggedIn() {
        return AccountManager.getInstance().hasLogin();
    }
}
