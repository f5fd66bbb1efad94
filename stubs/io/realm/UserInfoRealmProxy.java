// Stand-in for Realm Java's generated UserInfoRealmProxy. The code only names the
// class (a Gson type adapter key); the in-memory store keeps the model objects themselves, so
// no instance of it is ever made.
package io.realm;

public final class UserInfoRealmProxy {
    private UserInfoRealmProxy() {
    }
}
