package com.selnevo.support.payui.entity;

/**
 * WeChat prepay order from pay/amaze/wx/gateway.json. Every field goes unchanged into the WeChat
 * PayReq, the server's sign included.
 */
public class WechatPayInfo {
    private String appId;
    private String merchantId;
    private String prepayId;
    private String packageStr;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
