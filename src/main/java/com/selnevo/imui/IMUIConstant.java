package com.selnevo.imui;

/**
 * IM settings. AccountConstant.initBaseUrl keeps the base URL here in step with its own.
 * The IM app id and account type name the app's IM account.
 */
public class IMUIConstant {

    private static String BaseUrl = "https://api-dev.example/";
    /**
     * Must parse as an integer; LoginBusiness passes it through Integer.valueOf.
     */
    private static String SdkAppid = "0";
    private static String AccountType = "0";

    public static void initBaseUrl(String baseUrl) {
        BaseUrl = baseUrl;
    }

    public static String getSdkAppid() {
        return SdkAppid;
    }

    public static String getAccountType() {
        return AccountType;
    }
}
