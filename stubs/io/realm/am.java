// Stand-in for Realm Java's annotation-processor output: LaunchRecordRealmProxyInterface, accessors under ProGuard names (ProGuard name io.realm.am).
// Implemented by the model; the in-memory store reads the model's fields directly.
package io.realm;

public interface am {
    void a(String value);
    int b();
    int c();
    void c(int value);
    String d();
    void d(int value);
}
