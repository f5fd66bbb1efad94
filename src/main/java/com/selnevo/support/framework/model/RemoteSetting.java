/*
 * Realm model under which RemoteConfigManager stores each config entry, one row per type. The
 * migration declares type as the primary key, so copyToRealmOrUpdate replaces the existing row for
 * a type instead of adding a duplicate. Resources are kept as a JSON string that RemoteResources
 * parses and re-serializes.
 */
package com.selnevo.support.framework.model;

import io.realm.RealmObject;
import io.realm.RemoteSettingRealmProxyInterface;

/**
 * Remote配置Model
 */
public class RemoteSetting extends RealmObject implements RemoteSettingRealmProxyInterface {
    private String type;
    private long configId;
    private long version;
    /**
     * Null when the entry had no resource tree; RemoteResources then leaves its tree null as well.
     */
    private String resourceJson;

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public long getConfigId() {
        return realmGet$configId();
    }

    public void setConfigId(long configId) {
        realmSet$configId(configId);
    }

    public long getVersion() {
        return realmGet$version();
    }

    public void setVersion(long version) {
        realmSet$version(version);
    }

    public String getResourceJson() {
        return realmGet$resourceJson();
    }

    public void setResourceJson(String resourceJson) {
        realmSet$resourceJson(resourceJson);
    }

    @Override
    public long realmGet$configId() {
        return configId;
    }

    @Override
    public String realmGet$resourceJson() {
        return resourceJson;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$configId(long l) {
        configId = l;
    }

    @Override
    public void realmSet$resourceJson(String s) {
        resourceJson = s;
    }

    public void realmSet$type(String s) {
        type = s;
    }

    @Override
    public void realmSet$version(long l) {
        version = l;
    }
}
