// Stand-in for Realm Java's generated UserRealmProxy. The code only names the
// class (a Gson type adapter key); the in-memory store keeps the model objects themselves, so
// no instance of it is ever made.
package io.realm;

public final class UserRealmProxy {
    private UserRealmProxy() {
    }
}
