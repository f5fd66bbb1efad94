package com.selnevo.amaze;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;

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
}
