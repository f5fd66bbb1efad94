// Stand-in for Realm Java's annotation-processor output: UserJsonRealmProxyInterface (ProGuard name io.realm.ax).
// Implemented by the model; the in-memory store reads the model's fields directly.
package io.realm;

public interface ax {
    String realmGet$userId();
    String realmGet$userJson();
    void realmSet$userId(String value);
    void realmSet$userJson(String value);
}
