// Stand-in for Xiaomi MiPush's PushMessageReceiver (ProGuard name com.xiaomi.mipush.sdk.f): the
// BroadcastReceiver base whose callbacks the app overrides; they do nothing by default. The push
// service broadcasts to the receiver declared for its actions; this stand-in's broadcasts carry the
// message (d) or the command result (c) as a serializable extra. onReceive hands each to the callback
// it names: a message arrived (MESSAGE_ARRIVED), a notification clicked or a pass-through message
// (RECEIVE_MESSAGE, by whether the message was shown as a notification), a register result or another
// command's result (RECEIVE_MESSAGE).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class f extends BroadcastReceiver {
    private static final String RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    private static final String MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        d message = (d) intent.getSerializableExtra("key_message");
        c command = (c) intent.getSerializableExtra("key_command");
        if (MESSAGE_ARRIVED.equals(intent.getAction()) && message != null) {
            c(context, message);
        } else if (RECEIVE_MESSAGE.equals(intent.getAction()) && message != null) {
            if (message.notified) {
                b(context, message);
            } else {
                a(context, message);
            }
        } else if (RECEIVE_MESSAGE.equals(intent.getAction()) && command != null) {
            if ("register".equals(command.a())) {
                a(context, command);
            } else {
                b(context, command);
            }
        }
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
