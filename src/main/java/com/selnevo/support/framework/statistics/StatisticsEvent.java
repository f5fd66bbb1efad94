package com.selnevo.support.framework.statistics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One statistics event: an action with its details, recorded to a named log store.
 */
public class StatisticsEvent {
    private final Map<String, String> details = new LinkedHashMap<>();
    private String action;

    public StatisticsEvent(String appKey, String channel) {
        details.put("app_key", appKey);
        details.put("channel", channel);
    }

    public StatisticsEvent addDetail(String key, String value) {
        details.put(key, value);
        return this;
    }

    public StatisticsEvent setAction(String action) {
        this.action = action;
        return this;
    }

    /**
     * Sends the event to the log store now, on the calling thread.
     */
    public void recordTo(String logstore) {
        StatisticsLogger.send(logstore, action, details);
    }

    /**
     * Events are sent as they are recorded, so nothing is left to flush here.
     */
    public void flushAsync() {
    }
}
