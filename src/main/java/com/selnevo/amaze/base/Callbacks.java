package com.selnevo.amaze.base;

import com.selnevo.support.framework.net.NetworkUtils;

/**
 * Retrofit callbacks of the repositories.
 */
public class Callbacks {
    /**
     * Hands a response to a ResultListener; every unsuccessful body counts as an error. It is the
     * framework's NetworkUtils.ListenerCallback under the name the repositories use.
     */
    public static class ForwardingCallback<T> extends NetworkUtils.ListenerCallback<T> {
        public ForwardingCallback(NetworkUtils.ResultListener<T> listener) {
            super(listener);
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
