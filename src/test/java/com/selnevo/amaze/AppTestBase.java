package com.selnevo.amaze;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnevo.amaze.module.splash.SplashActivity;
import com.selnevo.support.framework.FrameworkApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/**
 * Starts the API server stand-in once and points the app at it (MainApplication reads the setting
 * when the manifest's Application is created for each test).
 */
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.start();
        }
        System.setProperty(MainApplication.BASE_URL_SETTING, server.baseUrl());
    }

    /**
     * Runs what the test left queued on the main looper, which would otherwise be dropped when the
     * looper is reset for the next test; among it the runnable by which a click listener of
     * ButterKnife accepts clicks again.
     */
    @After
    public void runPendingWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, letting the app's network threads answer
     * in between; fails after twenty seconds (a slow machine).
     */
    protected static void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Launches the app as Android would (its permissions granted) and follows the splash to the screen it opens. */
    protected static <T extends Activity> ActivityController<T> startApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        if (next[0].getComponent().getClassName().endsWith(".InterestActivity")) {
            // A fresh install first shows the interest guide; leaving it opens the main screen.
            shadowOf(splash).receiveResult(next[0], Activity.RESULT_CANCELED, null);
            next[0] = shadowOf(splash).getNextStartedActivity();
        }
        return startScreen(next[0]);
    }

    /** Opens a route from a running screen the way the app does, and launches the screen it starts. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, String route, Object payload) throws Exception {
        if (!FrameworkApplication.fromContext(from).navigate(from, route, payload)) {
            throw new AssertionError("route not resolved: " + route);
        }
        return next(from);
    }

    /** Launches the screen the activity started last, or answers null when it started none. */
    protected static <T extends Activity> ActivityController<T> next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : startScreen(intent);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> startScreen(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Lets delayed tasks of the main looper run, as time passing would. */
    protected static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The launcher screen, with the permissions it asks for granted. */
    protected static SplashActivity launchSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Starts the screen that the activity asked for last. */
    protected static <T extends Activity> T launchNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) Robolectric.buildActivity(type, next).setup().get();
    }

    /** Opens a route through the app's own navigation, from a running screen, and answers the screen. */
    protected static <T extends Activity> T openScreen(Activity from, String route, Object payload) throws Exception {
        if (!FrameworkApplication.fromContext(from).navigate(from, route, payload)) {
            throw new AssertionError("route not resolved: " + route);
        }
        return launchNext(from);
    }

    /** The texts of the visible text views under the view. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first visible view showing the text. */
    protected static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the first item of the list that shows the given view. */
    protected static void tapFirstItemWith(View list, int viewId) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).findViewById(viewId) != null) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item shows view " + viewId);
    }

    /** What the server stand-in answers a GET with (the body as text). */
    protected static String serverGet(String pathAndQuery) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + pathAndQuery).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Measures and lays out the screen, as drawing it would. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }
}
