// Stand-in for Xiaomi MiPush's MiPushClient (ProGuard name com.xiaomi.mipush.sdk.b_2).
// There is no push host here: registration and the other calls do nothing, so no registration id
// ever arrives; f's callbacks are driven only by broadcasts sent to the app's receiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class b_2 {

    private b_2() {
    }

    /** registerPush(context, appId, appKey): no push service, nothing is registered. */
    public static void a(Context context, String appId, String appKey) {
    }

    /** setAlias(context, alias, category). */
    public static void b(Context context, String alias, String category) {
    }

    /** unsetAlias(context, alias, category). */
    public static void c(Context context, String alias, String category) {
    }

    /** unsubscribe(context, topic, category). */
    public static void d(Context context, String topic, String category) {
    }

    /** pausePush(context). */
    public static void g(Context context) {
    }

    /** clearNotification(context). */
    public static void j(Context context) {
    }
}
