package com.selnevo.support.accountmodule.entity;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Log-in / sign-up answer: the session token and the user's info. The info is kept as raw JSON,
 * because AccountManager merges it into the stored self JSON as it is.
 */
public class User {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("user_info")
    private JsonElement userInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public JsonElement getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(JsonElement userInfo) {
        this.userInfo = userInfo;
    }
}
