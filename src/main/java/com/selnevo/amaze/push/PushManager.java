/*
 * Singleton that holds Xiaomi push registration state and reports it to the push server. The
 * receiver passes in the registration id through setRegId(), which immediately asks the SDK to set
 * the session guid as alias; later command results call setAlias(), clearAllAsync() and
 * uploadPushInfo(). uploadPushInfo() builds a Retrofit client for the push module and posts
 * channel, app, environment, system, regId, alias, account and topic list. It clears the signing
 * key once the call finishes either way. setContext() must run before any SDK call that uses the
 * stored context.
 */
package com.selnevo.amaze.push;

import android.content.Context;
import android.os.AsyncTask;

import com.selnevo.amaze.base.AppInitializer;
import com.selnevo.amaze.service.PushInitService;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.common.SessionManager;
import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.framework.net.SignInterceptor;
import com.selnevo.support.framework.threading.ThreadPools;
import com.xiaomi.mipush.sdk.MiPushClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PushManager {
    private Context context;
    private PushInitService initService;

    private String regId;
    private String alias;
    private String environment;
    private final String channel = "MIPUSH";
    private final String app = "amaze";
    private final String system = "ANDROID";
    private final String module = "push";

    private volatile static PushManager instance;
    public static PushManager getInstance() {
        if (instance == null) {
            // The lock is PushMessageHolder's class object, which that holder's own getInstance()
            // also locks on.
            synchronized (PushMessageHolder.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    private PushManager() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void registerPush(Context context, String appId, String appKey) {
        MiPushClient.registerPush(context, appId, appKey);
    }

    public void unregisterPush(Context context, String appId, String appKey) {
        MiPushClient.unsetAlias(context, appId, null);
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void clearAllAsync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                MiPushClient.unsubscribe(context, app, null);
                MiPushClient.unsubscribe(context, system, null);
                MiPushClient.unsubscribe(context, "vendor", null);

                // Runs on the pool thread after the three unsubscribe calls.
                resetAliasIfLoggedOut();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.executeOnExecutor(ThreadPools.getExecutorService());
    }

    public void resetAliasIfLoggedOut() {
        if (!AccountManager.getInstance().hasLogin()) {
            // Sends the current regId and alias with an empty userAccount.
            uploadPushInfo("");
        }
    }

    public void uploadPushInfo(final String userAccount) {
        sendPushInfo(userAccount, new NetworkUtils.ResultListener() {
            @Override
            public void onError(String errorMessage) {
                // Both outcomes reset the key that postPushInfo() set to the module name, so the
                // shared SignInterceptor no longer holds the push module's key for later requests.
                SignInterceptor.getInstance().setSignKey("");
            }

            @Override
            public void onSuccess(Object result) {
                SignInterceptor.getInstance().setSignKey("");
            }
        });
    }

    private void sendPushInfo(String userAccount, NetworkUtils.ResultListener listener) {
        // The environment is fixed to prod on every send.
        environment = "prod";
        // Worked value: the topic list becomes ['amaze','ANDROID','vendor'], single-quoted, which
        // matches the three topics that clearAllAsync() unsubscribes.
        String topicListJson = "['" + app + "','" + system + "'," + "'vendor']";

        postPushInfo(channel, app, environment, system, regId,
                alias, userAccount, topicListJson,
                new NetworkUtils.ListenerCallback(listener));
    }

    private void postPushInfo(String channel, String app, String environment, String system, String regId, String alias, String userAccount, String topicListJson, NetworkUtils.ListenerCallback callback) {
        // A new Retrofit client and service are created on every upload; the sign key is set just
        // before the call is queued and is reset in the listener callbacks.
        Retrofit.Builder builder = AppInitializer.createRetrofitBuilder(module);
        // The base URL ends in a slash, which Retrofit requires for resolving relative paths such
        // as push/base/register.json.
        Retrofit retrofit = builder.baseUrl("https://api-push.example/").build();
        initService = retrofit.create(PushInitService.class);
        SignInterceptor.getInstance().setSignKey(module);
        Call<ResponseData<Void>> call = initService.setPushInfo(channel, app, environment, system, regId, alias, userAccount, topicListJson);
        call.enqueue(callback);
    }

    public void setRegId(String regId) {
        this.regId = regId;
        // The SDK reports the alias outcome through the receiver's onCommandResult() as a
        // set-alias command.
        setAliasFromAccount();
    }

    private void setAliasFromAccount() {
        MiPushClient.setAlias(context, SessionManager.getInstance().getGuid(), null);
    }

    public void pausePush() {
        MiPushClient.g(context);
    }
}
