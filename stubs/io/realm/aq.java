// Stand-in for Realm Java's annotation-processor output: SettingsDataRealmProxyInterface, accessors under ProGuard names (ProGuard name io.realm.aq).
// Implemented by the model; the in-memory store reads the model's fields directly.
package io.realm;

public interface aq {
    void b(int value);
    void h(boolean value);
    void i(boolean value);
    boolean i();
    void j(boolean value);
    boolean j();
    void k(boolean value);
    boolean k();
    void l(boolean value);
    boolean l();
    void m(boolean value);
    boolean m();
    void n(boolean value);
    boolean n();
    boolean o();
    int p();
}
