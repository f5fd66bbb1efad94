/*
 * Holds the UI module's base URL and router name; initBaseUrl replaces the default and passes the
 * same value to AccountConstant.
 */
package com.selnevo.support.accountuimodule;

import com.selnevo.support.accountmodule.AccountConstant;

public class AccountUIConstant {

    private static String BaseUrl = "https://api-dev.example/";

    public static final String ROUTER_NAME = "amaze";

    public static void initBaseUrl(String baseUrl) {
        BaseUrl = baseUrl;
        AccountConstant.initBaseUrl(baseUrl);
    }

    public static String getBaseUrl(){
        return BaseUrl;
    }


}
