/*
 * Tracks whether the app as a whole is in the foreground by listening to activity pause and resume
 * callbacks once registered on the Application. A pause schedules a check 500 ms later on a
 * Handler, and a resume inside that window cancels it, so moving from one activity to another is
 * not reported as going to the background. If the check runs while still paused, the listener gets
 * onBackground with rounded second timestamps. The next resume after that reports onForeground,
 * while the very first resume after creation only sets resumedOnce.
 */
package com.selnevo.support.framework.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/**
 * 在Application中注册
 * 获取是不是在回到后台
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {
        /**
         * 回到前台的listener
         */
        void onForeground(String resumeTime, String pauseTime);

        /**
         * 回到后台的listener
         */
        void onBackground(String resumeTime, String pauseTime, String backgroundDuration);
    }

    /**
     * Created when the class loads, so the no-argument Handler in the constructor binds to the
     * Looper of whichever thread first touches this class.
     */
    private static ForegroundTracker instance = new ForegroundTracker();

    /**
     * 在application中使用
     */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    private ForegroundListener listener;
    public static ForegroundTracker getInstance() {
        return instance;
    }


    /**
     * Grace period for activity transitions: a resume within 500 ms of a pause removes the pending
     * check, so nothing is reported.
     */
    private final int backgroundDelayMs = 500;
    private boolean resumedOnce;
    private long lastResumeTime = 0;
    private long lastPauseTime = 0;
    private boolean inForeground = false;
    private boolean paused = true;
    private Handler handler;
    private Runnable backgroundCheck ;


    private ForegroundTracker() {
        handler = new Handler();
        lastResumeTime = System.currentTimeMillis();

        backgroundCheck = new Runnable() {
            @Override
            public void run() {
                // The check reports only once per background stay: inForeground is cleared here
                // and set again only by a resume, and paused is false if a resume came in first.
                if (inForeground && paused) {
                    inForeground = false;
                    lastPauseTime = System.currentTimeMillis();

                    Log.i("Foreground", "went backgroundMillis" + (lastPauseTime - lastResumeTime));

                    // Adding 500 before dividing by 1000 rounds to the nearest second, for example
                    // 1499 ms gives 1 and 1500 ms gives 2.
                    String resumetime = "" + (lastResumeTime + 500) / 1000;  // 毫秒->秒 四舍五入
                    String pausetime = "" + (System.currentTimeMillis() + 500) / 1000;
                    // Time from the last resume up to now, rounded the same way, for example 61600
                    // ms gives 62.
                    String duration = "" + (System.currentTimeMillis() - lastResumeTime + 500) / 1000;
                    if (listener != null) {
                        listener.onBackground(resumetime, pausetime, duration);
                    }
                } else {
                    Log.i("Foreground", "still foreground");
                }
            }
        };
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (backgroundCheck != null) {
            // Removing before posting leaves at most one pending check and restarts the 500 ms
            // window on every pause.
            handler.removeCallbacks(backgroundCheck);
            handler.postDelayed(backgroundCheck, backgroundDelayMs);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // True on the first launch and after a background report, but not when only a pending
        // check is being cancelled.
        boolean wasBackground = !inForeground;

        if (wasBackground) {
            lastResumeTime = System.currentTimeMillis();

            // The first resume only marks the app as started and does not count as returning to
            // the foreground.
            if (resumedOnce) {
                if (listener != null) {
                    // Unlike the background callback, these second values are truncated rather
                    // than rounded.
                    listener.onForeground("" + (lastResumeTime / 1000), "" + lastPauseTime / 1000);
                }
            } else {
                resumedOnce = true;
            }
        }

        inForeground = true;


        if (backgroundCheck != null) {
            // Cancels the delayed check, so a pause followed by a quick resume never reaches
            // onBackground.
            handler.removeCallbacks(backgroundCheck);
        }
    }

    public boolean isInForeground(){
        return inForeground;
    }
    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    public void setListener(ForegroundListener listener) {
        this.listener = listener;

    }
}
