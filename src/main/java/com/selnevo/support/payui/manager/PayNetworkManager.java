/*
 * Wraps the Retrofit PayService for the payment endpoints as a lazily created singleton. The
 * constructor reads the base pay URL once, registers a signing key for that URL's host with the
 * shared SignInterceptor, and builds a Retrofit client with the RxJava call adapter and Gson
 * converter. Each request method returns the service's Observable set to subscribe on the io
 * scheduler, so network work stays off the caller's thread while callers choose where results are
 * observed.
 */
package com.selnevo.support.payui.manager;

import android.net.Uri;

import com.selnevo.support.framework.net.RetrofitFactory;
import com.selnevo.support.framework.net.SignInterceptor;
import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.payui.PayConstant;
import com.selnevo.support.payui.entity.AliPayInfo;
import com.selnevo.support.payui.entity.PayRecord;
import com.selnevo.support.payui.entity.WechatPayInfo;
import com.selnevo.support.payui.service.PayService;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PayNetworkManager {

    /**
     * Declared volatile for the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    private static volatile PayNetworkManager instance = null;

    public static PayNetworkManager getInstance() {
        if (instance == null) {
            synchronized (PayNetworkManager.class) {
                if (instance == null) {
                    instance = new PayNetworkManager();
                }
            }
        }
        return instance;
    }

    private PayService payService;

    private PayNetworkManager() {
        String url = PayConstant.getBasePayUrl();
        // The key is tied to the host parsed from the base URL rather than the full URL, and is
        // set before the client is built.
        SignInterceptor.getInstance().setHostSignKey(Uri.parse(url).getHost(), "amazepay");
        Retrofit retrofit = RetrofitFactory.getInstance().createBuilder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        payService = retrofit.create(PayService.class);
    }

    public Observable<ResponseData<AliPayInfo>> getAliPayGateway(String appName, String appId,String productType,String productId) {
        // With subscribeOn(io) the HTTP call starts on an io thread once subscribed, which is also
        // where PayManager's flatMap step runs.
        return payService.getAliPayGateway(appName, appId, productType, productId).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<WechatPayInfo>> getWechatPayGateway(String appName, String appId,String productType,String productId) {
        return payService.getWechatPayGateway(appName, appId,productType,productId).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<List<PayRecord>>> getUserPayOrder(String appName, int page, String size){
        return payService.getUserPayOrder(appName,page,size).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseData<Void>> verifyPayOrder(String appName,String uuid){
        return payService.verifyPayOrder(appName,uuid).subscribeOn(Schedulers.io());
    }

}
