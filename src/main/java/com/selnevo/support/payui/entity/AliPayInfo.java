package com.selnevo.support.payui.entity;

/**
 * Alipay order from pay/amaze/ali/gateway.json: the signed order string handed to the Alipay SDK.
 */
public class AliPayInfo {
    private String params;

    public String getParams() {
        return params;
    }
}
