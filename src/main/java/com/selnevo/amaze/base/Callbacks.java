package com.selnevo.amaze.base;

import com.selnevo.support.framework.net.NetworkUtils;

/**
 * Retrofit callbacks of the repositories.
 */
public class Callbacks {
    /**
     * Hands a response to a ResultListener; every unsuccessful body counts as an error.
     */
    public static class ForwardingCallback<T> extends NetworkUtils.ResponseCallback<T> {
        private final NetworkUtils.ResultListener<T> listener;

        public ForwardingCallback(NetworkUtils.ResultListener<T> listener) {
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
     * A callback written in place: onSuccess with the data, onError with the message.
     */
    public abstract static class BaseCallback<T> extends NetworkUtils.ResponseCallback<T> {
        @Override
        public boolean shouldShowMessage(int code) {
            return true;
        }
    }
}
