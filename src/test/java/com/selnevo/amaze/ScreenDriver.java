package com.selnevo.amaze;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * What a user does in the tests of the me/upload/pay/web jobs: log in, open a route from a running
 * screen the way the app opens it, read the texts a screen shows, hand a finished screen's result
 * back to the screen that asked for it.
 */
final class ScreenDriver {
    private ScreenDriver() {
    }

    /** Logs in with the app's account manager (seeded users have password 123456). */
    static void login(String phone) throws Exception {
        final String[] outcome = new String[1];
        AccountManager.getInstance().login(phone, null, "123456", new AccountManager.CallbackListener() {
            @Override
            public void success() {
                outcome[0] = "ok";
            }

            @Override
            public void errorMsg(String errorMsg) {
                outcome[0] = "error: " + errorMsg;
            }
        });
        AppTestBase.runUntil(() -> outcome[0] != null);
        assertTrue(outcome[0], "ok".equals(outcome[0]));
    }

    static void logout() throws Exception {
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
        assertFalse("logged out", AccountManager.getInstance().hasLogin());
    }

    /**
     * Launches the app as Android would (permissions granted), lets the splash run its set-up and
     * answers the main screen it opens, from which the tests open routes.
     */
    static Activity startApp() throws Exception {
        Activity main = AppTestBase.startApp().get();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** Opens uri from a running screen through the app's router and shows the screen it starts. */
    static <T extends Activity> ActivityController<T> open(Activity from, String uri, Object payload) throws Exception {
        FrameworkApplication.fromContext(from).navigate(from, uri, payload);
        return launchNext(from);
    }

    /** Shows the screen that from started last (asserting it started one). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launchNext(Activity from) throws Exception {
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertNotNull("a screen was started from " + from.getClass().getSimpleName(), next);
        shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity from, Activity finished) {
        ShadowActivity done = shadowOf(finished);
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("a screen was started for a result from " + from.getClass().getSimpleName(), request);
        shadowOf(from).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
    }

    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The visible texts of a screen. */
    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        return AppTestBase.visibleTexts(root);
    }

    /** What the server stand-in answers the signed-in user for path?query (the envelope's data). */
    static JsonElement serverData(String pathAndQuery) throws Exception {
        String token = AccountManager.getInstance().getSelfAccessToken();
        String url = AppTestBase.server.baseUrl() + pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?")
                + "access_token=" + (token == null ? "" : token);
        try (InputStream in = new URL(url).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new JsonParser().parse(body).getAsJsonObject().get("data");
        }
    }

    /**
     * Taps the text a screen shows (its title bar included): the tap reaches the nearest view
     * under it that listens for clicks.
     */
    static void clickText(Activity activity, String text) {
        View view = viewShowing(activity.getWindow().getDecorView(), text);
        assertNotNull(activity.getClass().getSimpleName() + " shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View viewShowing(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The bytes the server stand-in serves at url. */
    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The row of a list on screen that shows text (waiting for the list to load it). */
    static View rowShowing(Activity activity, int listId, String text) throws Exception {
        final RecyclerView list = activity.findViewById(listId);
        final View[] row = new View[1];
        AppTestBase.runUntil(() -> {
            layout(activity);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Lays a screen out at phone size, so lists bind their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }
}
