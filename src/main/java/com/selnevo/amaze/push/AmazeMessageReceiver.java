/*
 * Handles Xiaomi push callbacks for the app. When a notification arrives, it reports a reached
 * event to the push tracking endpoint and to the category logger. When a notification is clicked,
 * it logs an open, stores the message in PushMessageHolder and launches SplashActivity in a new
 * task. A successful register result passes the registration id to PushManager, which then
 * requests an alias. A successful set-account result becomes the Tencent IM offline push token and
 * triggers a push-info upload for the current user, and a successful set-alias result records the
 * session guid as the alias and clears topic subscriptions.
 */
package com.selnevo.amaze.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selnevo.amaze.AppConstants;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.module.splash.SplashActivity;
import com.selnevo.logsdk.CategoryLogger;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.app.ForegroundTracker;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.common.SessionManager;
import com.selnevo.support.push.PushHandler;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushToken;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

public class AmazeMessageReceiver extends PushHandler {

    /**
     * Holds the first argument of the last successful register or set-account command; both
     * handlers overwrite it.
     */
    private String lastArg;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage xiaoMiMessage) {
        super.onReceivePassThroughMessage(context, xiaoMiMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage xiaoMiMessage) {
        Log.e("AmazeMessageReceiver", "onNotificationMessageClicked is called. " + xiaoMiMessage.toString());
        // Nothing is logged or opened when getDescription() returns null.
        if (xiaoMiMessage.getDescription() != null) {
            String trackId = xiaoMiMessage.getExtra().get("trackId");
            if (trackId == null) {
                // Fallback id so tracking never sends a null track id; keep it equal to the one in
                // onNotificationMessageArrived().
                trackId = "extra_extra";
            }
            final String finalTrackId = trackId;
            CategoryLogger.create("", "").logOpen(finalTrackId);
            Intent intent = new Intent(context, SplashActivity.class);
            // This extra marks the intent as launched from this receiver; the message itself
            // reaches the app through the PushMessageHolder singleton, not through the intent.
            intent.putExtra("coming--", "from---receiver");
            PushMessageHolder.getInstance().setMessage(xiaoMiMessage);
            // Starting an activity from a non-Activity context, such as a receiver's, requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivities(new Intent[]{intent});
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage xiaoMiMessage) {
        super.onNotificationMessageArrived(context, xiaoMiMessage);
        String trackId = xiaoMiMessage.getExtra().get("trackId");
        if (trackId == null) {
            // Uses the same fallback id as onNotificationMessageClicked(), so the arrival and open
            // events of an untagged message share one track id.
            trackId = "extra_extra";
        }
        // Reports the arrival to the push endpoint with the user agent and track id; send() fires
        // the request, and its outcome is not examined here.
        RequestFactory
                .createRequest("push")
                .addParam("category", "pushtrack")
                .addParam("status", "reached")
                .addParam("platform", "android")
                .addParam("ua", AppInfo.getInstance().getUserAgent())
                .addParam("trackid", trackId)
                .send();

        // Also records whether the app was in the foreground when the message arrived.
        CategoryLogger.create("", "").logReached(trackId, ForegroundTracker.getInstance().isInForeground());
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage xiaoMiMessage) {
        super.onReceiveMessage(context, xiaoMiMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage xiaoMiCommandMessage) {
        Log.e("AmazeMessageReceiver", "onReceiveRegisterResult is called. " + xiaoMiCommandMessage.toString());
        String command = xiaoMiCommandMessage.getCommand();
        List<String> arguments = xiaoMiCommandMessage.getCommandArguments();
        String arg = null;
        // Only the first command argument is used; for a register command, PushManager treats it
        // as the registration id.
        if (arguments != null && arguments.size() > 0) {
            arg = arguments.get(0);
        }
        Log.e("AmazeMessageReceiver", "cmd: " + command + " | arg: " + arg + " | result: " + xiaoMiCommandMessage.getResultCode() + " | reason: " + xiaoMiCommandMessage.getReason());

        // Acts only on "register" when getResultCode() is 0; any other value is just logged.
        if ("register".equals(command) && xiaoMiCommandMessage.getResultCode() == 0L) {
            lastArg = arg;
            // setRegId() also asks the SDK to set the session guid as alias, and the SDK reports
            // that outcome as a set-alias command to onCommandResult().
            PushManager.getInstance().setRegId(lastArg);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage xiaoMiCommandMessage) {
        if (xiaoMiCommandMessage.getCommandArguments() != null && !xiaoMiCommandMessage.getCommandArguments().isEmpty()) {
            xiaoMiCommandMessage.getCommandArguments().get(0);
        }
        super.onCommandResult(context, xiaoMiCommandMessage);

        Log.e("AmazeMessageReceiver", "onCommandResult is called. " + xiaoMiCommandMessage.toString());
        String command = xiaoMiCommandMessage.getCommand();
        List<String> arguments = xiaoMiCommandMessage.getCommandArguments();
        String cmdArg1 = null;
        if (arguments != null && arguments.size() > 0) {
            cmdArg1 = arguments.get(0);
        }
        Log.e("AmazeMessageReceiver", "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + xiaoMiCommandMessage.getResultCode() + " | reason: " + xiaoMiCommandMessage.getReason());

        // Only successful set-account and set-alias results act; any other command, or a non-zero
        // result code, is just logged.
        if ("set-account".equals(command)) {
            if (xiaoMiCommandMessage.getResultCode() == 0L) {
                lastArg = cmdArg1;

                TIMOfflinePushToken token = new TIMOfflinePushToken();
                token.setToken(lastArg);
                // The offline push token is tagged with the app's version code as its business id.
                token.setBussid(AppConstants.versionCode);
                TIMManager.getInstance().setOfflinePushToken(token);
                // The upload carries whatever regId PushManager holds from an earlier register
                // result, or null if none has arrived yet.
                PushManager.getInstance().uploadPushInfo(AccountManager.getInstance().getSelfUserId());
            }
        } else if ("set-alias".equals(command)) {
            if (xiaoMiCommandMessage.getResultCode() == 0L) {
                PushManager.getInstance().setAlias(SessionManager.getInstance().getGuid());
                // clearAllAsync() unsubscribes the app, system and vendor topics on a pool thread
                // and, when no user is logged in, uploads push info with an empty account.
                PushManager.getInstance().clearAllAsync();
            }
        }
    }
}
