/*
 * A singleton batch runner that collects Runnables while idle and, when dispatch is called, runs
 * them one after another on a ThreadPools worker. Each task's start and finish, and the end of the
 * batch, are posted to a Handler created on the dispatching thread, so the listener is called
 * there. enqueue refuses new tasks while a batch is running, and dispatch needs at least one
 * pending task. running is set before the worker starts and cleared in a finally block, so a
 * throwing task still ends the batch with onFinished.
 */
package com.selnevo.support.framework.app;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.selnevo.support.framework.threading.ThreadPools;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 一个简单的任务序列队列，默认是空闲的。使用getInstance()初始化后。
 * 通过传入Runnable对象并调用dispatch方法。开始任务序列的执行。
 * 在运行结束后，listener的onFinished会被调用以提示任务序列结束，并进入空闲状态。
 * isRunning()可以判断是否处于运行状态。enqueue可以传入一个新的Runnable到队列中。
 */

public class TaskQueue {
    /**
     * volatile makes the instance built inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile TaskQueue instance;

    public static TaskQueue getInstance() {
        if (instance == null) {
            synchronized (TaskQueue.class) {
                if (instance == null) {
                    instance = new TaskQueue();
                }
            }
        }

        return instance;
    }

    private Queue<Runnable> pending;

    private boolean running = false;

    private Handler dispatchHandler;

    public boolean isRunning() {
        return running;
    }

    private TaskQueue() {
    }

    /**
     * Returns false and drops the task while a batch runs, so tasks cannot be added in the middle
     * of a batch.
     */
    public boolean enqueue(Runnable event) {
        if (isRunning())
            return false;

        if (pending == null) {
            pending = new LinkedList<>();
        }

        return pending.add(event);
    }

    public boolean dispatch(@NonNull final TaskListener listener) {
        // A queue that is null or empty returns false without calling the listener at all.
        if (isRunning() || pending == null || pending.size() == 0)
            return false;

        running = true;

        // A Handler made with no Looper argument binds to the calling thread, so dispatch must be
        // called from a thread with a Looper, and the callbacks run there.
        dispatchHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case INITIALIZED:
                        listener.onTaskStarted((Runnable) msg.obj);
                        break;
                    case FINISHED:
                        listener.onTaskFinished((Runnable) msg.obj);
                        break;
                    case DONE:
                        listener.onFinished();
                        break;
                }

                super.handleMessage(msg);
            }
        };

        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {

                try {
                Runnable temp = pending.poll();
                while (temp != null) {
                    // The Runnable rides in msg.obj, and handleMessage casts it back for the
                    // listener.
                    Message initialized = dispatchHandler.obtainMessage(INITIALIZED, temp);
                    dispatchHandler.sendMessage(initialized);

                    // Runs on the worker thread; if it throws, FINISHED is not sent for it and the
                    // tasks still pending stay in the queue.
                    temp.run();

                    Message listenerArgs = dispatchHandler.obtainMessage(FINISHED, temp);
                    dispatchHandler.sendMessage(listenerArgs);
                    temp = pending.poll();
                }
                } finally {
                    // Sent from finally, so the listener hears DONE even when a task threw.
                    dispatchHandler.sendEmptyMessage(DONE);
                    running = false;
                }
            }
        });

        return true;
    }

    /**
     * Message codes sent from the worker to dispatchHandler.
     */
    private static final int INITIALIZED = 1;
    private static final int FINISHED = 2;
    private static final int DONE = 3;

    public interface TaskListener {
        void onTaskStarted(Runnable runnable);

        void onTaskFinished(Runnable runnable);

        void onFinished();
    }
}
