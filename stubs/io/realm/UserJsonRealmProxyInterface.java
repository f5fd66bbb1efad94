// Stand-in for Realm Java's annotation-processor output: UserJsonRealmProxyInterface.
// Implemented by the model; the in-memory store reads the model's fields directly.
package io.realm;

public interface UserJsonRealmProxyInterface {
    String realmGet$userId();
    String realmGet$userJson();
    void realmSet$userId(String value);
    void realmSet$userJson(String value);
}
