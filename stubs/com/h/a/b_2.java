// Stand-in for Umeng analytics' MobclickAgent under its ProGuard name com.h.a.b_2: no analytics
// host here, so every call records nothing.
package com.h.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    /** UMAnalyticsConfig */
    public static class b_3 {
        public b_3(Context context, String appKey, String channel) {
        }
    }

    /** startWithConfigure */
    public static void a(b_3 config) {
    }

    /** onEvent */
    public static void a(Context context, String eventId) {
    }

    /** onEvent with attributes */
    public static void a(Context context, String eventId, Map<String, String> attributes) {
    }

    /** onEventValue */
    public static void a(Context context, String eventId, Map<String, String> attributes, int value) {
    }
}
