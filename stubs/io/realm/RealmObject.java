// Stand-in for Realm Java 2.x/3.x's io.realm.RealmObject (base class of the models). Holds the
// object's link to the in-memory store; the code's Gson exclusion strategy skips every field
// declared here.
package io.realm;

public abstract class RealmObject {
    /** The store holding this object, or null while it is unmanaged. */
    transient MemoryStore realmStore;

    /** Removes this object from the store holding it; an unmanaged object is left alone. */
    public final void deleteFromRealm() {
        MemoryStore store = realmStore;
        if (store != null) {
            store.remove(this);
        }
    }
}
