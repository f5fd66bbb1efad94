/*
 * Extends StatisticsEvent so every detail and the action name are also kept locally, and moves
 * recording and flushing onto ThreadPools. recordTo only runs the parent recordTo on a pool
 * thread. flushAsync runs the parent flush and then, if an action was set, sends the same name and
 * details to MobclickAgent.
 */
package com.selnevo.logsdk.entry;

import android.content.Context;

import com.selnevo.support.framework.statistics.StatisticsEvent;
import com.selnevo.support.framework.threading.ThreadPools;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps its own copy of the action name and details so flushAsync can also pass them to MobclickAgent.onEvent.
 */
public class StatEvent extends StatisticsEvent {

    private Context context;
    private Map<String, String> params;
    private String eventName;

    /**
     * priority starts at -1, so sendWithParams takes the onEvent branch unless it is raised above
     * 0.
     */
    private int priority =  -1;

    public StatEvent(Context context,String key,String channel) {
        super(key,channel);
        this.context = context;

    }

    @Override
    public StatisticsEvent addDetail(String key, String value) {

        // The map is created on the first detail, so an event with no details keeps params null.
        // Adding the same key again replaces the earlier value.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return super.addDetail(key,value);
    }

    @Override
    public StatisticsEvent setAction(String action) {
        this.eventName = action;
        return super.setAction(action);
    }

    @Override
    public void recordTo(final String name) {
        // Returns before the parent recordTo runs, so the caller is never blocked by recording.
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                StatEvent.super.recordTo(name);
            }
        });
    }

    @Override
    public void flushAsync() {
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                StatEvent.super.flushAsync();
                flushEvent();
            }
        });
    }


    private void flushEvent() {
        // Without an action name nothing is sent to MobclickAgent.
        if (eventName != null) {
            sendWithParams();
            onSent();
        }
    }

    private void sendWithParams() {
        // A positive priority is sent as the event value through onEventValue, which always gets a
        // map, so an empty one stands in for null. Otherwise onEvent is used, passing params only
        // when there are some.
        if (priority > 0) {
            if (params == null || params.size() == 0) {
                MobclickAgent.onEventValue(context, eventName, new HashMap<String, String>(), priority);
            }
            else {
                MobclickAgent.onEventValue(context, eventName, params, priority);
            }
        } else {
            if (params == null || params.size() == 0) {
                MobclickAgent.onEvent(context, eventName);
            } else {
                MobclickAgent.onEvent(context, eventName, params);
            }
        }
    }



    private void onSent() {

    }
}
