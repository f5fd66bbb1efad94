/*
 * Central entry point that stores the application context and a ParamProvider supplying app key
 * and channel, and builds each StatEvent from them. init must run before createEvent, because
 * createEvent reads both fields from the singleton and calls the provider for every event. init,
 * addGlobalTag and initAnalytics return the static instance so setup calls can be chained.
 */
package com.selnevo.logsdk;

import android.app.Application;
import android.content.Context;

import com.c.a.a_2;
import com.selnevo.logsdk.entry.StatEvent;
import com.selnevo.support.framework.net.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class LogManager {
    private Context context;
    private LogManager.ParamProvider paramProvider;

    private static volatile LogManager instance = null;

    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    /**
     * createEvent reads both values again for each new event, so what the provider returns at that
     * moment is what the event carries.
     */
    public interface ParamProvider {

        String getAppKey();

        String getChannel();
    }

    public LogManager init(Context context, LogManager.ParamProvider param) {

        this.context = context;
        this.paramProvider = param;
        return instance;
    }

    public static StatEvent createEvent(String eventName) {

        StatEvent statEvent = new StatEvent(
                LogManager.getInstance().context,
                LogManager.getInstance().paramProvider.getAppKey(),
                LogManager.getInstance().paramProvider.getChannel()
        );
        statEvent.setAction(eventName);

        // net_env is "wifi" when NetworkUtils reports a Wi-Fi connection and "4G" otherwise. It is
        // added before any caller detail.
        statEvent.addDetail("net_env", NetworkUtils.isWifiConnected(getInstance().context) ? "wifi" : "4G");
        return statEvent;
    }

    public LogManager addGlobalTag(String key, String value) {
        // Starts MobclickAgent with a config built from the stored context and the given key and
        // value, so init must have set context first.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context,key, value));
        return instance;
    }


    public LogManager initAnalytics(Application application) {

        a_2.a().a(application);

        return instance;
    }

}
