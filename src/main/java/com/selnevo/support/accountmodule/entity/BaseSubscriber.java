/*
 * Turns an Rx subscriber for ResponseData replies into two callbacks. When the reply code is 0,
 * subclasses get the payload through onFilterNext. Otherwise they get text through onMsg: the
 * server's message, or a localized network error if the call failed.
 */
package com.selnevo.support.accountmodule.entity;

import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.model.ResponseData;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<ResponseData<T>>{

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onMsg(AppInfo.getInstance().isChinese() ? "当前网络不可用" : "Network not found");
    }

    @Override
    public void onNext(ResponseData<T> tResponseData) {
        if (tResponseData.getCode() == 0) {
            onFilterNext(tResponseData.getData());
        } else {
            onMsg(tResponseData.getMsg());
        }
    }

    public abstract void onFilterNext(T data);
    public abstract void onMsg(String msg);
}
