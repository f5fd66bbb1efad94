package com.selnevo.amaze.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Facts about the app's running processes.
 */
public class AppUtils {

    /** The running process of uid; its name is the package name when the process is not listed. */
    public static ProcessInfo getProcessInfo(Context context, int uid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.uid == uid) {
                    return new ProcessInfo(process.processName);
                }
            }
        }
        return new ProcessInfo(context.getPackageName());
    }

    public static class ProcessInfo {
        private final String name;

        ProcessInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
