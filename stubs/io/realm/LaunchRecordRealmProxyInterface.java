// Stand-in for Realm Java's annotation-processor output: LaunchRecordRealmProxyInterface.
// Implemented by the model; the in-memory store reads the model's fields directly.
package io.realm;

public interface LaunchRecordRealmProxyInterface {
    void realmSet$source(String value);
    int realmGet$time();
    int realmGet$count();
    void realmSet$time(int value);
    String realmGet$source();
    void realmSet$count(int value);
}
