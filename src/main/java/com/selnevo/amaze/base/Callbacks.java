package com.selnevo.amaze.base;

import com.selnevo.support.framework.net.NetworkUtils;

/**
 * Retrofit callbacks of the repositories.
 */
public class Callbacks {
    /**
     * Hands a response to a ResultListener or to another callback; every unsuccessful body counts
     * as an error.
     */
    public static class ForwardingCallback<T> extends NetworkUtils.ResponseCallback<T> {
        private final NetworkUtils.ResultListener<T> listener;
        private final NetworkUtils.ResponseCallback<T> target;

        public ForwardingCallback(NetworkUtils.ResultListener<T> listener) {
            this.listener = listener;
            this.target = null;
        }

        public ForwardingCallback(NetworkUtils.ResponseCallback<T> target) {
            this.listener = null;
            this.target = target;
        }

        @Override
        public void onSuccess(T data) {
            if (listener != null) {
                listener.onSuccess(data);
            } else if (target != null) {
                target.onSuccess(data);
            }
        }

        @Override
        public void onError(String errorMessage) {
            if (listener != null) {
                listener.onError(errorMessage);
            } else if (target != null) {
                target.onError(errorMessage);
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
