// Stand-in for Realm Java's annotation-processor output: AppCommonRealmProxyInterface.
// Implemented by the model; the in-memory store reads the model's fields directly.
package io.realm;

public interface AppCommonRealmProxyInterface {
    String realmGet$deviceId();
    String realmGet$guid();
    int realmGet$guideVersion();
    int realmGet$localTime();
    int realmGet$serverTime();
    void realmSet$deviceId(String value);
    void realmSet$guid(String value);
    void realmSet$guideVersion(int value);
    void realmSet$localTime(int value);
    void realmSet$serverTime(int value);
}
