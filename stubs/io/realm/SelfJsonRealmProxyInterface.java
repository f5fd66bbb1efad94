// Stand-in for Realm Java's annotation-processor output: SelfJsonRealmProxyInterface.
// Implemented by the model; the in-memory store reads the model's fields directly.
package io.realm;

public interface SelfJsonRealmProxyInterface {
    String realmGet$accessToken();
    String realmGet$userId();
    void realmSet$accessToken(String value);
    void realmSet$userId(String value);
}
