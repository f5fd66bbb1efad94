/*
 * Runs the payment flows for the UI: fetching an Alipay or WeChat Pay order from PayNetworkManager
 * and handing it to the matching payment SDK, loading payment records a page at a time, and
 * verifying an order by its uuid. Each flow method starts a request on the io scheduler, observes
 * on the Android main thread, and reports to a caller-supplied listener through success or
 * errorMsg. The WeChat, record and verify flows rely on BasePaySubscriber to split code 0 from a
 * server message and to map stream errors to a network text. The Alipay flow makes that split
 * itself inside flatMap, where the SDK call also runs.
 */
package com.selnevo.support.payui.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.payui.R;
import com.selnevo.support.payui.entity.AliPayInfo;
import com.selnevo.support.payui.entity.AuthResult;
import com.selnevo.support.payui.entity.BasePaySubscriber;
import com.selnevo.support.payui.entity.PayRecord;
import com.selnevo.support.payui.entity.PayResult;
import com.selnevo.support.payui.entity.WechatPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;

public class PayManager {

    private static final String TAG = "PayManager";
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile PayManager instance = null;
    private static final int SDK_AUTH_FLAG = 2;

    public static PayManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating two instances.
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }

        return instance;
    }

    /**
     * Selects the pay branch of getAliTypeHandler; SDK_AUTH_FLAG selects the auth branch.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * Fetches the Alipay order parameters from the server, runs the Alipay SDK with them and
     * reports the outcome. Network failures, a refused order and SDK failures all end in errorMsg.
     * Success passes the description text.
     */
    public void getAliPayGateway(final Activity activity,
                                 final String productType,
                                 final String productId,
                                 final CallbackReturnTListener<String> callbackListener) {
        // PayNetworkManager subscribes the request on the io scheduler, so flatMap, and with it
        // payV2, which returns its result map only once the SDK is done, runs there rather than on
        // the main thread; observeOn then moves delivery to the main thread.
        PayNetworkManager.getInstance().getAliPayGateway("app", "amaze", productType, productId)
                .flatMap(new Func1<ResponseData<AliPayInfo>, Observable<PayResultObservableModle>>() {
                    @Override
                    public Observable<PayResultObservableModle> call(final ResponseData<AliPayInfo> aliPayInfoResponseData) {
                        // A refused order ends in the server's message, as in BasePaySubscriber.
                        if (aliPayInfoResponseData.getCode() != 0) {
                            return Observable.just(new PayResultObservableModle(aliPayInfoResponseData.getMsg(), true));
                        }
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(aliPayInfoResponseData.getData().getParams(), true);
                        return Observable.just(getAliTypeHandler(SDK_PAY_FLAG, result));

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayResultObservableModle>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the chain, including an exception from the SDK call
                        // inside flatMap, ends here as the same network text; the Throwable's own
                        // message is not shown.
                        String msg = AppInfo.getInstance().isChinese() ? "当前网络不可用" : "Network not found";
                        callbackListener.errorMsg(msg);
                    }

                    @Override
                    public void onNext(PayResultObservableModle payResultObservableModle) {
                        if (payResultObservableModle.isError()) {
                            callbackListener.errorMsg(payResultObservableModle.getDesc());
                        } else {
                            callbackListener.success(payResultObservableModle.getDesc());
                        }
                    }
                });
    }

    /**
     * Builds the UI result from an Alipay SDK result map, choosing the branch by type; the
     * returned model's isError decides between errorMsg and success in getAliPayGateway.
     */
    private PayResultObservableModle getAliTypeHandler(int type, Map<String, String> result) {
        PayResultObservableModle observableModle = null;
        switch (type) {
            case SDK_PAY_FLAG: {
                PayResult payResult = new PayResult(result);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // Only a resultStatus of "9000" counts as success; any other value, or a missing
                // one since TextUtils.equals treats null as unequal, sets error and passes the SDK
                // memo as desc.
                if (TextUtils.equals(resultStatus, "9000")) {

                    observableModle = new PayResultObservableModle("支付成功", false);
                } else {
                    observableModle = new PayResultObservableModle(payResult.getMemo(), true);
                }
            }
            break;
            case SDK_AUTH_FLAG: {
                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000")
                        && TextUtils.equals(authResult.getResultCode(),
                        "200")) {
                    observableModle = new PayResultObservableModle("授权成功", false);
                } else {
                    // 其他状况
                    observableModle = new PayResultObservableModle("授权失败" + String.format("authCode:%s", authResult.getAuthCode())
                            + authResult.getMemo(), true);
                }
            }
            break;
            default:
                observableModle = new PayResultObservableModle("error", false);
                break;
        }
        return observableModle;
    }

    /**
     * Result holder. When error is true, desc carries the failure text: the server's message, the
     * SDK memo, or the auth code plus memo.
     */
    public class PayResultObservableModle {
        private String desc;
        private boolean error;

        public PayResultObservableModle(String desc, boolean error) {
            this.error = error;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }
    }

    /**
     * Requests WeChat Pay order fields and, when the WeChat app is installed, passes them to it as
     * a PayReq through the open SDK.
     */
    public void getWechatPayGatewary(final Context context,
                                     final String productType,
                                     final String productId,
                                     final CallbackListener callbackListener) {
        PayNetworkManager.getInstance().getWechatPayGateway("app", "amaze", productType, productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BasePaySubscriber<WechatPayInfo>() {
                    @Override
                    public void onFilterNext(WechatPayInfo data) {
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "");
                        // The app id from the server response is registered before the install
                        // check and the send.
                        api.registerApp(data.getAppId());
                        if (api.isWXAppInstalled()) {
                            PayReq request = new PayReq();
                            request.appId = data.getAppId();
                            // merchantId fills partnerId and packageStr fills packageValue; the
                            // other fields map by name.
                            request.partnerId = data.getMerchantId();
                            request.prepayId = data.getPrepayId();
                            request.packageValue = data.getPackageStr();
                            request.nonceStr = data.getNonceStr();
                            request.timeStamp = data.getTimestamp();
                            request.sign = data.getSign();
                            api.sendReq(request);
                            // success is called as soon as the request is handed to sendReq, so it
                            // reports that the request went out, not that a payment finished.
                            callbackListener.success();
                        } else {
                            // With WeChat missing, nothing is sent and the listener gets a
                            // localized resource string instead.
                            callbackListener.errorMsg(context.getString(R.string.pay_error_uninstall_wechat));
                        }
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });
    }

    /**
     * Loads one page of payment records; the page size is fixed at 20, sent as a string, and the
     * list goes to the listener unchanged.
     */
    public void getUserPayOrder(int page, final CallbackReturnTListener<List<PayRecord>> callbackReturnTListener) {
        PayNetworkManager.getInstance().getUserPayOrder("amaze", page, "20")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BasePaySubscriber<List<PayRecord>>() {
                    @Override
                    public void onFilterNext(List<PayRecord> payRecords) {
                        callbackReturnTListener.success(payRecords);
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackReturnTListener.errorMsg(msg);
                    }
                });
    }

    /**
     * Asks the server to verify the order with this uuid; the response has no payload, so only
     * code 0 versus any other code decides between success and errorMsg.
     */
    public void verifyPayOrder(String uuid, final CallbackListener callbackListener) {
        PayNetworkManager.getInstance().verifyPayOrder("amaze", uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BasePaySubscriber<Void>() {
                    @Override
                    public void onFilterNext(Void aVoid) {
                        callbackListener.success();
                    }

                    @Override
                    public void onMsg(String msg) {
                        callbackListener.errorMsg(msg);
                    }
                });

    }

    /**
     * Listener for flows that return a value; PayManager calls it on the main thread.
     */
    public interface CallbackReturnTListener<T> {
        void success(T t);

        void errorMsg(String msg);
    }

    /**
     * Listener for flows that report only success or a failure message, also called on the main
     * thread.
     */
    public interface CallbackListener {
        void success();

        void errorMsg(String msg);
    }
}
