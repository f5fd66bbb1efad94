// Stand-in for Xiaomi MiPush's PushMessageReceiver (ProGuard name com.xiaomi.mipush.sdk.f): the
// BroadcastReceiver base whose callbacks the app overrides. The callbacks do nothing by default.
// No push host exists here, so onReceive has nothing to dispatch.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class f extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** onReceivePassThroughMessage */
    public void a(Context context, d message) {
    }

    /** onNotificationMessageClicked */
    public void b(Context context, d message) {
    }

    /** onNotificationMessageArrived */
    public void c(Context context, d message) {
    }

    /** fourth message callback of the SDK */
    public void d(Context context, d message) {
    }

    /** onReceiveRegisterResult */
    public void a(Context context, c message) {
    }

    /** onCommandResult */
    public void b(Context context, c message) {
    }
}
