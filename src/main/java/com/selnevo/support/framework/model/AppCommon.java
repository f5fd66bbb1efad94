/*
 * Realm model for shared app data: a guide version, a guid, local and server times, and the device
 * id. Its public getters and setters delegate to the realmGet$/realmSet$ proxy-interface methods,
 * so when Realm manages the object a generated subclass can answer those calls from the database
 * instead of the plain fields. The fields have to match what RealmFactory's migration declares for
 * AppCommon: the step from version 0 adds the first four fields, and the step from version 1 adds
 * deviceId.
 */
package com.selnevo.support.framework.model;

import io.realm.RealmObject;
import io.realm.AppCommonRealmProxyInterface;

/**
 * App共通数据
 */
public class AppCommon extends RealmObject implements AppCommonRealmProxyInterface {
    private int guideVersion;
    private String guid;
    private int localTime;
    private int serverTime;
    //用户设备ID
    private String deviceId;

    public int getGuideVersion() {
        return realmGet$guideVersion();
    }

    public void setGuideVersion(int guideVer) {
        realmSet$guideVersion(guideVer);
    }

    public String getGuid() {
        return realmGet$guid();
    }

    public void setGuid(String cGuid) {
        realmSet$guid(cGuid);
    }

    public int getLocalTime() {
        return realmGet$localTime();
    }

    public void setLocalTime(int t) {
        realmSet$localTime(t);
    }

    public int getServerTime() {
        return realmGet$serverTime();
    }

    public void setServerTime(int t) {
        realmSet$serverTime(t);
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public void setDeviceId(String s) {
        realmSet$deviceId(s);
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public String realmGet$guid() {
        return guid;
    }

    @Override
    public int realmGet$guideVersion() {
        return guideVersion;
    }

    @Override
    public int realmGet$localTime() {
        return localTime;
    }

    @Override
    public int realmGet$serverTime() {
        return serverTime;
    }

    @Override
    public void realmSet$deviceId(String s) {
        deviceId = s;
    }

    @Override
    public void realmSet$guid(String s) {
        guid = s;
    }

    @Override
    public void realmSet$guideVersion(int i) {
        guideVersion = i;
    }

    @Override
    public void realmSet$localTime(int i) {
        localTime = i;
    }

    @Override
    public void realmSet$serverTime(int i) {
        serverTime = i;
    }
}
