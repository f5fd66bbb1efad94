/*
 * Lazily created, process-wide holder for the server address, port and app id. getInstance is
 * synchronized, so concurrent first callers share one object, and each setter returns that
 * instance for chaining.
 */
package com.selvalio.player.internal;

import android.text.TextUtils;

import com.selvalio.common.util.StringUtil;

/**
 * Global settings
 */

public class GlobalSettings {


    private static GlobalSettings instance;
    public static final String TAG = "GlobalSettings";
    /**
     * These defaults stay in use until setServerAddress or setPort replaces them.
     */
    private String serverAddress = "live.experience.example";
    private String port = "554";
    private String appId;

    private GlobalSettings() {
    }

    public static synchronized GlobalSettings getInstance() {

        if (instance == null) {
            instance = new GlobalSettings();
        }
        return instance;

    }

    public String getAppId() {
        return appId;
    }

    public String getPort() {
        return port;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * Rejects an empty or null id and any id that StringUtil.check refuses, keeping the old value.
     * The message gives [a-zA-Z0-9_]+ as the accepted form.
     */
    public GlobalSettings setAppId(String appId) throws IllegalArgumentException {
        if (TextUtils.isEmpty(appId))
            throw new IllegalArgumentException("app id can not be null, please call GlobalSetting.getInstance().setAppId(..) to init.");
        else if (!StringUtil.check(appId))
            throw new IllegalArgumentException("app id is error, please init with [a-zA-Z0-9_]+");
        this.appId = appId;
        return instance;
    }

    public GlobalSettings setPort(String port) {
        this.port = port;
        return instance;
    }

    /**
     * An empty or null address is ignored and the current one is kept.
     */
    public GlobalSettings setServerAddress(String serverAddress) {
        if (!TextUtils.isEmpty(serverAddress))
            this.serverAddress = serverAddress;
        return instance;
    }
}
