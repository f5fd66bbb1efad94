/*
 * Realm record filled from JSON that holds the access_token string, an int expiration and the
 * nested user_info object as a linked UserInfo. The accessors store and return the values as
 * given, with no checks.
 */
package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class User extends RealmObject {
    @SerializedName("access_token")
    private String accessToken;
    private int expiration;
    @SerializedName("user_info")
    private UserInfo userInfo;

    public int getExpiration() {
        return expiration;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
