// Stand-in for Realm Java 2.x/3.x's io.realm.RealmMigration. The in-memory store starts empty in
// every process, so no stored schema is ever older than the configuration and migrate is not run.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
