// Stand-in for Realm Java 2.x/3.x's io.realm.RealmObject under its ProGuard name io.realm.ae.
// Holds the object's link to the in-memory store; the code's Gson exclusion strategy skips
// every field declared here. The real-named RealmObject extends it.
package io.realm;

public abstract class ae {
    /** The store holding this object, or null while it is unmanaged. */
    transient MemoryStore realmStore;
}
