/*
 * Initializes the IM SDK at startup. Both start overloads end in initImsdk, which inits the SDK,
 * turns off crash reporting and initializes the friendship event singleton, returning only the
 * SDK's init result. The overload with a level sets the log level before init runs.
 */
package com.selnevo.imui.presentation.business;

import android.content.Context;
import android.util.Log;

import com.selnevo.imui.presentation.event.FriendshipEvent;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;

/**
 * 业务初始化部分
 */
public class InitBusiness {

    private static final String TAG = "InitBusiness";

    private InitBusiness() {
    }

    public static boolean start(Context context) {
        return initImsdk(context);
    }

    /**
     * level is used as an ordinal into TIMLogLevel.values(), so a value below 0 or at or above the
     * number of levels throws ArrayIndexOutOfBoundsException before init runs.
     */
    public static boolean start(Context context, int level) {
        // 设置log输出
        TIMManager.getInstance().setLogLevel(TIMLogLevel.values()[level]);
        return initImsdk(context);
    }

    /**
     * 初始化imsdk
     */
    private static boolean initImsdk(Context context) {
        ///////////////////////初始化SDK////////////////////////////
        boolean isInit = TIMManager.getInstance().init(context);
        //关闭崩溃上报
        TIMManager.getInstance().disableCrashReport();

        FriendshipEvent.getInstance().init();
        Log.d(TAG,"initImsdk: ");

        // Returned even when false; crash reporting is still disabled and FriendshipEvent still
        // initialized in that case.
        return isInit;
    }
}
