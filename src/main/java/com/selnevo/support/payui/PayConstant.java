package com.selnevo.support.payui;

/**
 * Base URL of the pay backend. Set it with initBasePayUrl before PayNetworkManager is first
 * created; that class reads it only once, in its constructor.
 */
public class PayConstant {

    private static String BasePayUrl = "https://api-pay-dev.example/";

    public static String getBasePayUrl() {
        return BasePayUrl;
    }

    public static void initBasePayUrl(String url) {
        BasePayUrl = url;
    }
}
