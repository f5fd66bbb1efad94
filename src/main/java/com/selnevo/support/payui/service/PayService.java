/*
 * Declares the pay HTTP endpoints as a Retrofit interface, so each method maps to one GET request
 * whose arguments become query parameters. Every call returns an RxJava Observable carrying a
 * ResponseData envelope: the two gateway calls fetch WeChat or Alipay payment info for a goods
 * item, the order call pages through a user's pay records, and the verify call checks one order.
 */
package com.selnevo.support.payui.service;

import com.selnevo.support.framework.model.ResponseData;
import com.selnevo.support.payui.entity.AliPayInfo;
import com.selnevo.support.payui.entity.PayRecord;
import com.selnevo.support.payui.entity.WechatPayInfo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PayService {

    @GET("pay/amaze/wx/gateway.json")
    Observable<ResponseData<WechatPayInfo>> getWechatPayGateway(@Query("payScope") String payScope,
                                                         @Query("payApp") String payApp,
                                                         @Query("goodsId") String goodsId,
                                                         @Query("appMsgId") String appMsgId);

    @GET("pay/amaze/ali/gateway.json")
    Observable<ResponseData<AliPayInfo>> getAliPayGateway(@Query("payScope") String payScope,
                                                              @Query("payApp") String payApp,
                                                              @Query("goodsId") String goodsId,
                                                              @Query("appMsgId") String appMsgId);

    /**
     * offset is an int and size a String, but Retrofit turns both into query text, so the server
     * sees the same form either way.
     */
    @GET("pay/amaze/order/userPayOrder.json")
    Observable<ResponseData<List<PayRecord>>> getUserPayOrder(@Query("payApp") String payApp,
                                                          @Query("offset") int offset,
                                                          @Query("size") String size);

    /**
     * The payload type is Void, so callers can only read the ResponseData envelope.
     */
    @GET("pay/amaze/order/verifyPayOrder.json")
    Observable<ResponseData<Void>> verifyPayOrder(@Query("payApp") String payApp,
                                                     @Query("orderId") String orderId);
}
