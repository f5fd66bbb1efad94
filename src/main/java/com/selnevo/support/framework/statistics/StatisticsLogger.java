package com.selnevo.support.framework.statistics;

import android.os.Build;

import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.common.AppConfig;
import com.selnevo.support.framework.common.SessionManager;
import com.selnevo.support.framework.net.RetrofitFactory;
import com.selnevo.support.framework.statistics.service.StatisticsV2Service;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Sends recorded statistics events to the log store of the API host. init runs in
 * FrameworkApplication.initSdks with the app tag as platform.
 */
public class StatisticsLogger {
    private static StatisticsV2Service service;
    private static String platform;

    public static void init(String tag) {
        platform = tag;
        service = RetrofitFactory.getInstance().createBuilder(false)
                .baseUrl(AppConfig.baseUrl)
                .build()
                .create(StatisticsV2Service.class);
    }

    /**
     * Sends one event and waits for the answer; callers run it off the main thread. Returns false
     * before init or when the request fails.
     */
    static boolean send(String logstore, String action, Map<String, String> details) {
        if (service == null) {
            return false;
        }
        Date now = new Date();
        try {
            return service.sendLog(logstore, platform, action,
                    new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now), now.getTime() / 1000L,
                    SessionManager.getInstance().getGuid(), null, SessionManager.getInstance().getDeviceId(),
                    AppInfo.getInstance().getUserAgent(), Build.MANUFACTURER, details).execute().isSuccessful();
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
