package com.selnevo.amaze;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;
import com.tencent.TIMManager;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starting the app, logging in through its account code, opening routes and reading screens. */
final class AppScreens {
    private AppScreens() {
    }

    /** Launches the app at its splash screen and returns the main screen it goes on to. */
    static Activity startApp() throws Exception {
        return AppTestBase.startApp().get();
    }

    /** Logs in with a phone and password as the password log-in screen does, and to IM; returns the error or null. */
    static String logIn(String phone, String password) throws Exception {
        final String[] result = new String[2];
        AccountManager.getInstance().login(phone, null, password, new AccountManager.CallbackListener() {
            @Override
            public void success() {
                result[0] = "ok";
            }

            @Override
            public void errorMsg(String errorMsg) {
                result[1] = String.valueOf(errorMsg);
            }
        });
        AppTestBase.runUntil(() -> result[0] != null || result[1] != null);
        if (result[1] == null) {
            // The account code goes on to log in to IM with the credentials the server gives.
            AppTestBase.runUntil(() -> AccountManager.getInstance().getSelfUserId().equals(TIMManager.getInstance().getLoginUser()));
        }
        return result[1];
    }

    /** Logs out through the account code if a user is logged in. */
    static void logOut() throws Exception {
        if (!AccountManager.getInstance().hasLogin()) {
            return;
        }
        final boolean[] done = new boolean[1];
        AccountManager.getInstance().logout(new AccountManager.CallbackListener() {
            @Override
            public void success() {
                done[0] = true;
            }

            @Override
            public void errorMsg(String errorMsg) {
                done[0] = true;
            }
        });
        AppTestBase.runUntil(() -> done[0]);
    }

    /** Lets the app's requests in flight be answered (a second of real time). */
    static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens a route from a running screen, the way the app navigates, and launches the screen it starts. */
    static Activity open(Activity from, String uri) throws Exception {
        return openScreen(from, uri).get();
    }

    /** Same as open, keeping the screen's controller to pause, resume or close it. */
    static ActivityController<? extends Activity> openScreen(Activity from, String uri) throws Exception {
        FrameworkApplication.fromContext(from).navigate(from, uri, null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen for " + uri, next);
        return start(next);
    }

    static Activity launch(Intent intent) throws Exception {
        return start(intent).get();
    }

    /** Launches the screen an intent names. */
    static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The visible texts of a screen, in layout order. */
    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts in a view and its children, in layout order. */
    static List<String> texts(View view) {
        return AppTestBase.visibleTexts(view);
    }

}
