/*
 * Builds analytics events that carry the current session GUID, the signed-in user ID and the page
 * name passed in as refer. setAppContext has to run first, because createRequest hands the stored
 * static context to each event.
 */
package com.selnevo.amaze.base;

import android.content.Context;

import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.common.SessionManager;

public class RequestFactory{
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static AnalyticsEvent createRequest(String refer) {
        String session = SessionManager.getInstance().getGuid();
        String userId = AccountManager.getInstance().getSelfUserId();
        AnalyticsEvent event = new AnalyticsEvent(appContext, userId, session);
        event.setPageName(refer);
        return event;
    }

}
