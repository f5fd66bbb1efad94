// Stand-in for Realm Java 2.x/3.x's io.realm.RealmObject (base class of the models).
// Subclass of its ProGuard twin io.realm.ae, which holds the store link.
package io.realm;

public abstract class RealmObject extends ae {
    /** Removes this object from the store holding it; an unmanaged object is left alone. */
    public final void deleteFromRealm() {
        MemoryStore store = realmStore;
        if (store != null) {
            store.remove(this);
        }
    }
}
