package com.selnevo.amaze.base;

import android.content.Context;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.ui.base.ActivityStack;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches every answer of the back end: a 401 means the session is no longer accepted, so the
 * user is asked, on the screen in front, to log in again (amaze://force-logout), once for the
 * session however many of its requests fail.
 */
public class ResponseErrorInterceptor implements Interceptor {
    /** The access token of the session the user was last asked to log in again for. */
    private static String askedSession;
    private final Context appContext;

    public ResponseErrorInterceptor(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Activity top = ActivityStack.getInstance().getTopActivity();
                    String session = AccountManager.getInstance().getSelfAccessToken();
                    if (top != null && session != null && !session.equals(askedSession)) {
                        askedSession = session;
                        FrameworkApplication.fromContext(appContext).navigate(top, "amaze://force-logout", null);
                    }
                }
            });
        }
        return response;
    }
}
