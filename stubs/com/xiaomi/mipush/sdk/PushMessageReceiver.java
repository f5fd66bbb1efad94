// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.PushMessageReceiver: the BroadcastReceiver base
// whose callbacks the app overrides; they do nothing by default. The push service broadcasts to the
// receiver declared for its actions; this stand-in's broadcasts carry the message (MiPushMessage) or
// the command result (MiPushCommandMessage) as a serializable extra. onReceive hands each to the
// callback it names: a message arrived (MESSAGE_ARRIVED), a notification clicked or a pass-through
// message (RECEIVE_MESSAGE, by whether the message was shown as a notification), a register result or
// another command's result (RECEIVE_MESSAGE).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    private static final String MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("key_message");
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra("key_command");
        if (MESSAGE_ARRIVED.equals(intent.getAction()) && message != null) {
            onNotificationMessageArrived(context, message);
        } else if (RECEIVE_MESSAGE.equals(intent.getAction()) && message != null) {
            if (message.notified) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        } else if (RECEIVE_MESSAGE.equals(intent.getAction()) && command != null) {
            if ("register".equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            } else {
                onCommandResult(context, command);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    /** The SDK's older message callback; nothing here calls it. */
    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
