package com.selnevo.support.framework.core;

import android.content.Context;

import com.selnevo.support.framework.threading.ThreadPools;

/**
 * First step of FrameworkApplication.initSdks: keeps the application context for the framework
 * and loads ThreadPools on the calling (main) thread, so its callback handlers post to the main
 * looper.
 */
public class CoreInitializer {
    private static final CoreInitializer instance = new CoreInitializer();
    private Context context;

    public static CoreInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        ThreadPools.getExecutorService();
    }

    public Context getContext() {
        return context;
    }
}
