/*
 * Unwraps ResponseData results for subscribers. Code 0 passes the payload to onFilterNext; any
 * other code passes the server message to onMsg. Stream errors become a localized network message.
 */
package com.selnevo.support.momentsmodule.base;

import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.model.ResponseData;

import rx.Subscriber;

public abstract class MomentBaseSubscriber<T> extends Subscriber<ResponseData<T>> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Every error, not just connectivity failures, reports the same text, in the language
        // chosen by AppInfo's flag.
        onMsg(AppInfo.getInstance().isChinese() ? "当前网络不可用" : "Network not found");
    }

    @Override
    public void onNext(ResponseData<T> t) {
        if(t.getCode() == 0) {
            onFilterNext(t.getData());
        }  else {
            onMsg(t.getMsg());
        }
    }

    public abstract void onFilterNext(T model);

    public abstract void onMsg(String msg);
}
