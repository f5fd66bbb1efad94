// Stand-in for Realm Java 2.x/3.x's io.realm.DynamicRealm: only getSchema() is used.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
