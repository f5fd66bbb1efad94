// Stand-in for Realm Java's annotation-processor output: RemoteSettingRealmProxyInterface.
// Implemented by the model; the in-memory store reads the model's fields directly.
package io.realm;

public interface RemoteSettingRealmProxyInterface {
    long realmGet$configId();
    String realmGet$resourceJson();
    String realmGet$type();
    long realmGet$version();
    void realmSet$configId(long value);
    void realmSet$resourceJson(String value);
    void realmSet$version(long value);
}
