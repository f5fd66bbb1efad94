/*
 * Rx subscriber that unwraps ResponseData. Code 0 sends the data to onFilterNext. Any other code,
 * and any stream error, sends a text message to onMsg. onCompleted does nothing.
 */
package com.selnevo.support.accountuimodule.base;

import com.selnevo.support.framework.model.ResponseData;

import rx.Subscriber;

public abstract class AccountBaseSubscriber<T> extends Subscriber<ResponseData<T>> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // getMessage() can be null, so onMsg must accept a null message.
        onMsg(e.getMessage());
    }

    @Override
    public void onNext(ResponseData<T> tResponseData) {
        // Only code 0 counts as success; for example, code 1 sends getMsg() to onMsg and the data
        // is never delivered.
        if (tResponseData.getCode() == 0) {
            onFilterNext(tResponseData.getData());
        } else {
            onMsg(tResponseData.getMsg());
        }
    }

    public abstract void onMsg(String msg);

    public abstract void onFilterNext(T t);
}
