/*
 * Realm entity keeping a userJson string keyed by userId. Its accessors route through the proxy
 * interface's realmGet$/realmSet$ methods, as in SelfJson.
 */
package com.selnevo.support.accountmodule.entity.database;

import io.realm.RealmObject;
import io.realm.UserJsonRealmProxyInterface;

public class UserJson extends RealmObject implements UserJsonRealmProxyInterface {

    private String userId;
    private String userJson;

    public UserJson() {
        super();
    }

    /**
     * Sets both fields through the realmSet$ methods, the same path the setters use, so any
     * override of those methods applies here too.
     */
    public UserJson(String userId, String userJson) {
        realmSet$userId(userId);
        realmSet$userJson(userJson);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getUserJson() {
        return realmGet$userJson();
    }

    public void setUserJson(String userJson) {
        realmSet$userJson(userJson);
    }

    /**
     * These plain implementations touch only the local fields.
     */
    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userJson() {
        return userJson;
    }

    @Override
    public void realmSet$userId(String s) {
        userId = s;
    }

    @Override
    public void realmSet$userJson(String s) {
        userJson = s;
    }
}
