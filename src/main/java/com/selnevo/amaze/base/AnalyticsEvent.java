package com.selnevo.amaze.base;

import android.content.Context;

import com.google.gson.JsonObject;
import com.selnevo.logsdk.LogManager;
import com.selnevo.logsdk.entry.StatEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One user action for the app's log store: made by RequestFactory.createRequest with the page
 * name, the user and the session; details are added with put (or its other names) and send
 * records it through the log SDK.
 */
public class AnalyticsEvent {
    private final Context context;
    private final String userId;
    private final String session;
    private String pageName;
    private final Map<String, String> params = new LinkedHashMap<>();

    public AnalyticsEvent(Context context, String userId, String session) {
        this.context = context;
        this.userId = userId;
        this.session = session;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public AnalyticsEvent put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public AnalyticsEvent put(String key, JsonObject value) {
        return put(key, value == null ? null : value.toString());
    }

    public AnalyticsEvent addParam(String key, String value) {
        return put(key, value);
    }

    public AnalyticsEvent param(String key, String value) {
        return put(key, value);
    }

    public AnalyticsEvent addDetail(String key, String value) {
        return put(key, value);
    }

    public AnalyticsEvent addValue(String key, String value) {
        return put(key, value);
    }

    public AnalyticsEvent addValue(String key, JsonObject value) {
        return put(key, value);
    }

    /**
     * A value without a name, such as the seconds played.
     */
    public AnalyticsEvent addValue(int value) {
        return put("value", String.valueOf(value));
    }

    public void send() {
        StatEvent event = LogManager.createEvent(pageName);
        event.addDetail("user_id", userId);
        event.addDetail("session", session);
        for (Map.Entry<String, String> param : params.entrySet()) {
            event.addDetail(param.getKey(), param.getValue());
        }
        event.recordTo("amaze-background");
    }

    public void execute() {
        send();
    }

    public void request() {
        send();
    }

    public void track() {
        send();
    }
}
