package com.selnevo.support.framework.request.callback;

import com.selnevo.support.framework.net.NetworkUtils;

/**
 * A ResultListener whose failure may be handled under either name: onError hands on to onFailure
 * unless it is overridden.
 */
public interface RequestCallback<T> extends NetworkUtils.ResultListener<T> {
    @Override
    default void onError(String error) {
        onFailure(error);
    }

    default void onFailure(String error) {
    }
}
