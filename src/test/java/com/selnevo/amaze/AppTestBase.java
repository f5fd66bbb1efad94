package com.selnevo.amaze;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selnevo.amaze.module.splash.SplashActivity;
import com.selnevo.support.framework.FrameworkApplication;

import java.time.Duration;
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
     * in between; fails after ten seconds.
     */
    protected static void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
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
}
