/*
 * Runs tasks like a ThreadPoolExecutor and, for tasks that implement ExecutionListener, posts
 * onStart and onEnd to a Handler, so those callbacks run on the Handler's thread and not on the
 * worker. Both posts are asynchronous, so onStart may run after the task has begun or even
 * finished. Both posts come from the same worker in sequence, so they reach the Handler in order.
 */
package com.selnevo.support.framework.threading;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 支持回调的线程池
 */
public class CallbackThreadPool extends ThreadPoolExecutor {
    private Handler handler;

    public static CallbackThreadPool createCachedPool(Handler cHandler, long timeout) {
        // Zero core threads with a SynchronousQueue: each task goes to an idle thread or starts a
        // new one, and idle threads exit after timeout seconds.
        return new CallbackThreadPool(cHandler, 0, Integer.MAX_VALUE, timeout, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    }

    public static CallbackThreadPool createFixedPool(Handler cHandler, int count) {
        // count threads with an unbounded queue; the keep-alive of 0 would apply only above the
        // core size, which this pool never exceeds.
        return new CallbackThreadPool(cHandler, count, count, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public CallbackThreadPool(Handler cHandler, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        handler = cHandler;
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // Only the Runnable passed to execute is checked; tasks given to submit are wrapped in a
        // FutureTask and so never match.
        if (r instanceof ExecutionListener && handler != null) {
            final ExecutionListener listener = (ExecutionListener) r;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // afterExecute runs even when the task threw, so onEnd is posted in both cases.
        if (r instanceof ExecutionListener && handler != null) {
            final ExecutionListener listener = (ExecutionListener) r;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onEnd();
                }
            });
        }
    }
}
