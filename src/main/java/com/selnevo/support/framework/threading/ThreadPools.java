/*
 * Holds shared static executors. The Handlers are created when the class loads, so first use must
 * be on a thread with a Looper, which then receives every onStart and onEnd from tasks passed to
 * execute.
 */
package com.selnevo.support.framework.threading;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线城池集合
 */
public class ThreadPools {
    private static CallbackThreadPool cachedHandlerPool = CallbackThreadPool.createCachedPool(new Handler(), 60L);
    private static CallbackThreadPool fixedHandlerPool = CallbackThreadPool.createFixedPool(new Handler(), 4);
    private static ExecutorService cachedPool = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        cachedHandlerPool.execute(task);
    }

    public static ExecutorService getExecutorService() {
        return cachedPool;
    }
}
