/*
 * Shows a single system notification for chat messages from other people that arrive while the app
 * is in the background. The one instance registers itself as an observer of MessageEvent in its
 * constructor, which runs when the class is initialised. update() filters each event, raises
 * pushNum and rebuilds and re-posts the notification. reset() zeroes that count and removes the
 * notification. Both methods read the app context from CoreInitializer and do nothing when it is
 * null.
 */
package com.selnevo.imui.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selnevo.imui.model.Message;
import com.selnevo.imui.model.MessageFactory;
import com.selnevo.imui.presentation.event.MessageEvent;
import com.selnevo.imui.ui.ChatActivity;
import com.selnevo.support.framework.app.ForegroundTracker;
import com.selnevo.support.framework.core.CoreInitializer;
import com.tencent.TIMMessage;

import java.util.Observable;
import java.util.Observer;

/**
 * Notifies of messages received while the app is in the background, one notification showing the
 * newest message and the count since the last reset(). It observes MessageEvent from the first
 * getInstance on.
 */
public class PushUtil implements Observer {

    /**
     * A fixed id makes each notify replace the previous notification instead of stacking a new
     * one; reset() cancels by the same id.
     */
    private static final int PUSH_ID = 1;
    private static final String CHANNEL_ID = "im_message";
    /**
     * Built eagerly, so the observer is registered as soon as the class is first touched.
     */
    private static final PushUtil instance = new PushUtil();

    private int pushNum = 0;

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    public static PushUtil getInstance() {
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        Context context = CoreInitializer.getInstance().getContext();
        // Only TIMMessage payloads are handled, and a context is needed for the notification
        // service.
        if (!(data instanceof TIMMessage) || context == null) {
            return;
        }
        TIMMessage msg = (TIMMessage) data;
        // The user's own messages and messages arriving in the foreground neither raise the count
        // nor notify.
        if (msg.isSelf() || ForegroundTracker.getInstance().isInForeground()) {
            return;
        }
        // Messages the factory cannot turn into a Message are dropped before the count grows.
        Message message = MessageFactory.getMessage(msg);
        if (message == null) {
            return;
        }
        // Raised before building, so three background messages after a reset show the number 3.
        pushNum++;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 on, a notification must name a channel, so the channel is created before the
        // builder is made for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "IM",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", msg.getSender());
        // Needed because the activity is started from an application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap opens the chat of the newest sender.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.getSender())
                .setContentText(message.getSummary())
                .setNumber(pushNum)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(PUSH_ID, builder.build());
    }

    /**
     * Clears the notification and its count.
     */
    public void reset() {
        // Zeroed even without a context, so the next notification counts from 1.
        pushNum = 0;
        Context context = CoreInitializer.getInstance().getContext();
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(PUSH_ID);
        }
    }
}
