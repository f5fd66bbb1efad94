/*
 * Holds the base URLs for the main API, the moments API and the share-user page as mutable
 * statics. Each starts with a built-in default, and its init method can replace it at startup.
 * Getters return whatever was set last.
 */
package com.selnevo.support.accountmodule;

import com.selnevo.imui.IMUIConstant;

public class AccountConstant {

    private static String BaseUrl = "https://api-dev.example/";
    private static String BaseMomentUrl = "https://api-moments-dev.example/";
    private static String BaseShareUserUrl = "http://share-dev.example/share/#/add-friends/";

    public static String getBaseUrl() {
        return BaseUrl;
    }

    public static void initBaseUrl(String baseUrl) {
        BaseUrl = baseUrl;
        // Pushes the same URL to IMUIConstant so the IM UI module follows the main API base.
        IMUIConstant.initBaseUrl(baseUrl);
    }

    public static void initBaseMomentUrl(String baseUrl) {
        BaseMomentUrl = baseUrl;
    }

    public static String getBaseShareUserUrl() {
        return BaseShareUserUrl;
    }

    public static String getBaseMomentUrl() {
        return BaseMomentUrl;
    }

    public static void initBaseShareUserUrl(String baseUrl) { BaseShareUserUrl = baseUrl; }
}
