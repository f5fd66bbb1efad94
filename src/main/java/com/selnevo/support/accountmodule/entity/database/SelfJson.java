/*
 * Realm entity that stores a user id with its access token. The public accessors route through the
 * proxy interface's realmGet$/realmSet$ methods, which here read and write the plain fields.
 * Realm's managed proxies override those methods to reach stored data.
 */
package com.selnevo.support.accountmodule.entity.database;

import io.realm.RealmObject;
import io.realm.SelfJsonRealmProxyInterface;

public class SelfJson extends RealmObject implements SelfJsonRealmProxyInterface {

    private String userId;
    private String accessToken;

    /**
     * Realm needs a no-argument constructor to create instances.
     */
    public SelfJson() {
        super();
    }

    public SelfJson(String userId, String accessToken) {
        realmSet$userId(userId);
        realmSet$accessToken(accessToken);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    public void setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
    }

    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$accessToken(String s) {
        accessToken = s;
    }

    @Override
    public void realmSet$userId(String s) {
        userId = s;
    }
}
