/*
 * Holds the page context that loggers copy into events. The no-argument constructor reads logName
 * and logInfo from the top activity only when it is a BaseActivity. If the stack is empty or the
 * top activity is not a BaseActivity, both fields stay null. The other constructor stores its
 * arguments directly.
 */
package com.selnevo.logsdk;

import android.app.Activity;

import com.selnevo.support.ui.base.ActivityStack;
import com.selnevo.support.ui.base.BaseActivity;

public class PageLogBase {
    // 获得当前activity的logName和logInfo
    protected String logName, logInfo;
    public PageLogBase() {
        if (ActivityStack.getInstance().isEmpty()) {
            return;
        }

        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity instanceof BaseActivity) {
            logName = ((BaseActivity) topActivity).getLogName();
            logInfo = ((BaseActivity) topActivity).getLogInfo();
        }
    }

    public PageLogBase(String logName, String logInfo) {
        this.logName = logName;
        this.logInfo = logInfo;
    }
}
