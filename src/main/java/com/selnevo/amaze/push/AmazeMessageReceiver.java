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
import com.xiaomi.mipush.sdk.c;
import com.xiaomi.mipush.sdk.d;

import java.util.List;

/**
 * Push callbacks: track clicks and arrivals, and drive registration and account setup from command
 * results.
 */
public class AmazeMessageReceiver extends PushHandler {

    /**
     * Last argument from a successful register or set-account result; overwritten by each one.
     */
    private String lastArg;

    @Override
    public void a(Context context, d xiaoMiMessage) {
        super.a(context, xiaoMiMessage);
    }

    @Override
    public void b(Context context, d xiaoMiMessage) {
        Log.e("AmazeMessageReceiver", "onNotificationMessageClicked is called. " + xiaoMiMessage.toString());
        // Nothing is logged or opened when g() returns null.
        if (xiaoMiMessage.g() != null) {
            String trackId = (String) xiaoMiMessage.j().get("trackId");
            if (trackId == null) {
                // Fallback id so tracking never sends a null track id; keep it equal to the one in
                // c().
                trackId = "extra_extra";
            }
            final String finalTrackId = trackId;
            // Logged before the activity starts, so the open is counted even if the launch fails.
            CategoryLogger.create("", "").logOpen2(finalTrackId);
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("coming--", "from---receiver");
            // Stored before the launch so the message is already in the holder once SplashActivity
            // starts.
            PushMessageHolder.getInstance().setMessage(xiaoMiMessage);
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivities(new Intent[]{intent});
        }
    }

    @Override
    public void c(Context context, d xiaoMiMessage) {
        super.c(context, xiaoMiMessage);
        String trackId = (String) xiaoMiMessage.j().get("trackId");
        if (trackId == null) {
            // Same fallback as in the click handler.
            trackId = "extra_extra";
        }
        // Reports arrival to the server and to the category logger; both carry the same trackId.
        RequestFactory
                .createRequest("push")
                .addParam("category", "pushtrack")
                .addParam("status", "reached")
                .addParam("platform", "android")
                .addParam("ua", AppInfo.getInstance().getUserAgent())
                .addParam("trackid", trackId)
                .send();

        CategoryLogger.create("", "").logReached2(trackId, ForegroundTracker.getInstance().isInForeground());
    }

    @Override
    public void d(Context context, d xiaoMiMessage) {
        super.d(context, xiaoMiMessage);
    }

    @Override
    public void a(Context context, c xiaoMiCommandMessage) {
        Log.e("AmazeMessageReceiver", "onReceiveRegisterResult is called. " + xiaoMiCommandMessage.toString());
        String command = xiaoMiCommandMessage.a();
        List<String> arguments = xiaoMiCommandMessage.b();
        String arg = null;
        // A null or empty argument list leaves arg null.
        if (arguments != null && arguments.size() > 0) {
            arg = arguments.get(0);
        }
        Log.e("AmazeMessageReceiver", "cmd: " + command + " | arg: " + arg + " | result: " + xiaoMiCommandMessage.c() + " | reason: " + xiaoMiCommandMessage.d());

        // Acts only on "register" when c() is 0; any other value is just logged.
        if ("register".equals(command) && xiaoMiCommandMessage.c() == 0L) {
            lastArg = arg;
            // setRegId also starts setting the alias, so the id is stored before that runs.
            PushManager.getInstance().setRegId(lastArg);
        }
    }

    @Override
    public void b(Context context, c xiaoMiCommandMessage) {
        if (xiaoMiCommandMessage.b() != null && !xiaoMiCommandMessage.b().isEmpty()) {
            xiaoMiCommandMessage.b().get(0);
        }
        super.b(context, xiaoMiCommandMessage);

        Log.e("AmazeMessageReceiver", "onCommandResult is called. " + xiaoMiCommandMessage.toString());
        String command = xiaoMiCommandMessage.a();
        List<String> arguments = xiaoMiCommandMessage.b();
        // Null when there are no arguments, as in the register handler.
        String cmdArg1 = null;
        if (arguments != null && arguments.size() > 0) {
            cmdArg1 = arguments.get(0);
        }
        Log.e("AmazeMessageReceiver", "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + xiaoMiCommandMessage.c() + " | reason: " + xiaoMiCommandMessage.d());

        if ("set-account".equals(command)) {
            if (xiaoMiCommandMessage.c() == 0L) {
                lastArg = cmdArg1;

                // The token is built from the first argument of the set-account result.
                TIMOfflinePushToken token = new TIMOfflinePushToken();
                token.setToken(lastArg);
                token.setBussid(AppConstants.versionCode);
                TIMManager.getInstance().setOfflinePushToken(token);
                // Uploads push info under the signed-in user's id once the token is handed over.
                PushManager.getInstance().uploadPushInfo(AccountManager.getInstance().getSelfUserId());
            }
        } else if ("set-alias".equals(command)) {
            if (xiaoMiCommandMessage.c() == 0L) {
                // Records the session guid as the alias before clearing, so later uploads send it.
                PushManager.getInstance().setAlias(SessionManager.getInstance().getGuid());
                // Runs in the background and ends by uploading with an empty account when logged
                // out.
                PushManager.getInstance().clearAllAsync();
            }
        }
    }
}
