/*
 * Turns a stream of server ResponseData into two callbacks for subclasses: the payload on success,
 * or one message string on failure. Any stream error becomes a language-dependent network text.
 */
package com.selnevo.support.payui.entity;

import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.model.ResponseData;

import rx.Subscriber;

public abstract class BasePaySubscriber<T> extends Subscriber<ResponseData<T>> {

    public abstract void onFilterNext(T data);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        String msg = AppInfo.getInstance().isChinese() ? "当前网络不可用" : "Network not found";
        onMsg(msg);
    }

    @Override
    public void onNext(ResponseData<T> tResponseData) {
        // Only code 0 counts as success; every other code passes the server's msg through to
        // onMsg.
        if (tResponseData.getCode() == 0) {
            onFilterNext(tResponseData.getData());
        } else {
            onMsg(tResponseData.getMsg());
        }
    }

    public abstract void onMsg(String msg);
}
