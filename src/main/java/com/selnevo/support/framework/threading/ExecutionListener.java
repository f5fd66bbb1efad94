/*
 * Runnable whose onStart and onEnd CallbackThreadPool posts to its Handler around run.
 */
package com.selnevo.support.framework.threading;

/**
 * 执行开始和结束监听
 */
public interface ExecutionListener extends Runnable {
    void onStart();

    void onEnd();
}
