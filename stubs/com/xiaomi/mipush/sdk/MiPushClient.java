// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.MiPushClient, with one method still under its
// ProGuard name, g (one Context argument, called to pause push). There is no push host here:
// registration and the other calls do nothing, so no registration id ever arrives;
// PushMessageReceiver's callbacks are driven only by broadcasts sent to the app's receiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    private MiPushClient() {
    }

    /** No push service, nothing is registered. */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    public static void unsubscribe(Context context, String topic, String category) {
    }

    /** Pauses push (the SDK's pausePush takes a category too, so the real name is not known). */
    public static void g(Context context) {
    }

    public static void clearNotification(Context context) {
    }
}
