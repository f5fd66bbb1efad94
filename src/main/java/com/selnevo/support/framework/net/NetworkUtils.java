/*
 * Adapts Retrofit callbacks for ResponseData-wrapped replies into success and error calls, builds
 * error texts in Chinese or English, and checks device connectivity. ResponseCallback sends each
 * reply either to onSuccess with the unwrapped data or to onError with a message taken from the
 * server, the HTTP status or the failure. ListenerCallback passes those calls on to a
 * ResultListener. The connectivity checks read the active network from the system
 * ConnectivityManager and return false when the context, manager or network is missing.
 */
package com.selnevo.support.framework.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.framework.appinfo.AppInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkUtils {
    /**
     * Receives the unwrapped data or an error text; ListenerCallback connects Retrofit to it.
     */
    public interface ResultListener<T> {
        void onSuccess(T data);

        void onError(String error);
    }

    /**
     * Because shouldShowMessage returns true for every code, any reply whose body reports failure
     * reaches the listener as an error carrying the server message. With a null listener, results
     * are dropped.
     */
    public static class ListenerCallback<T> extends ResponseCallback<T> implements ResultListener<T> {
        private ResultListener<T> listener;

        public ListenerCallback(ResultListener<T> listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(T data) {
            if (listener != null) {
                listener.onSuccess(data);
            }
        }

        @Override
        public void onError(String errorMessage) {
            if (listener != null) {
                listener.onError(errorMessage);
            }
        }

        @Override
        public boolean shouldShowMessage(int code) {
            return true;
        }
    }

    /**
     * Subclasses decide, per business code, through shouldShowMessage whether a failed body
     * becomes an error (true) or still goes to onSuccess with whatever data it holds (false).
     */
    public static abstract class ResponseCallback<T> implements Callback<ResponseData<T>> {
        @Override
        public void onResponse(Call<ResponseData<T>> call, Response<ResponseData<T>> response) {
            // Retrofit gives a null body for non-2xx statuses and for an empty converted body, so
            // this branch separates server-level outcomes from HTTP-level ones.
            if (response.body() != null) {
                if (response.body().isSuccessful()) {
                    onSuccess(response.body().getData());
                } else {
                    boolean illegalSign = shouldShowMessage(response.body().getCode());
                    if (!illegalSign) {
                        onSuccess(response.body().getData());
                        return;
                    }
                    onError(response.body().getMsg());
                }
            } else {
                // For example, a 503 reply reaches here and yields the busy text with (503)
                // appended.
                onError(getHttpErrorMessage(response));
            }
        }

        @Override
        public void onFailure(Call<ResponseData<T>> call, Throwable t) {
            // Connection errors and body conversion errors both arrive here and map to the same
            // fixed text.
            onError(getErrorMessage(t));
        }

        public abstract void onSuccess(T data);

        public abstract void onError(String errorMessage);

        public abstract boolean shouldShowMessage(int code);
    }

    /**
     * Logs the throwable and returns a fixed connection-failed message, in Chinese or English
     * depending on AppInfo; the cause does not change the text.
     */
    public static String getErrorMessage(Throwable t) {
        Log.e("NetworkUtils", "errorMessage =  " + t);
        return AppInfo.getInstance().isChinese() ? "无法连接网络" : "Connection failed";
    }

    /**
     * Statuses 400 to 599 get the code appended in parentheses, e.g. 404 gives "Server busy(404)"
     * in English. Anything else, such as a 2xx reply with no body, gets the text without a code.
     */
    public static String getHttpErrorMessage(Response response) {
        if (response.code() >= 400 && response.code() < 500) {
            return AppInfo.getInstance().isChinese() ? "服务器繁忙(" + response.code() + ")"
                : "Server busy(" + response.code() + ")";
        }
        if (response.code() >= 500 && response.code() < 600) {
            return AppInfo.getInstance().isChinese() ? "服务器繁忙(" + response.code() + ")"
                : "Server busy(" + response.code() + ")";
        }
        return AppInfo.getInstance().isChinese() ? "服务器繁忙" : "Server busy";
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
            (Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        // True only if an active network exists and its type is Wi-Fi; whether it is connected is
        // not checked separately.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
            (Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // isAvailable reports whether connectivity is possible on the active network, so this can
        // be true before a connection is fully set up.
        if (networkInfo != null && networkInfo.isAvailable()) {
            return true;
        }
        return false;
    }
}
