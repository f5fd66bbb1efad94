/*
 * Keeps a process-wide record of live activities in creation order. BaseActivity pushes itself in
 * onCreate and removes itself in onDestroy, and lookups match on the class's simple name.
 */
package com.selnevo.support.ui.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    /**
     * Static so every access sees the same stack; the private constructor replaces it, so the
     * single instance comes from getInstance.
     */
    private static Stack<Activity> activities;
    private static ActivityStack instance = null;

    private ActivityStack() {
        activities = new Stack<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);

    }

    /**
     * Scans from the bottom, so when several instances of one class are live the oldest is
     * returned.
     */
    public Activity getActivityByName(String activityName) {
        for (Activity activity : activities) {
            if (activity.getClass().getSimpleName().equals(activityName)) {

                return activity;
            }
        }
        return null;
    }

    public boolean hasActivity(String activityName) {
        for (Activity activity : activities) {
            if (activity.getClass().getSimpleName().equals(activityName)) {
                return true;
            }
        }
        return false;
    }

    public Activity getTopActivity() {
        // The top is the most recently pushed activity; null when the stack is empty.
        return activities.size() == 0 ? null : activities.lastElement();
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    /**
     * Walks from the top, calling finish on each activity until it reaches the first one with the
     * given simple name, which is returned. finish does not pop entries; they leave only when
     * removeActivity runs. When the name is absent it returns null and finishes nothing.
     */
    public Activity finishActivitiesAbove(String name) {
        if(hasActivity(name)) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.get(i).getClass().getSimpleName().equals(name)) {
                    return activities.get(i);
                } else {
                    activities.get(i).finish();
                }
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return activities.size() == 0;
    }
}
