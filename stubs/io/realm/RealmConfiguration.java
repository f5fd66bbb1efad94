// Stand-in for Realm Java 2.x/3.x's io.realm.RealmConfiguration and its Builder, with the real
// names schemaVersion/migration and the ProGuard names a(String) name, a(long) schemaVersion,
// a(RealmMigration) migration, a(Object, Object...) modules, a() build.
// The name selects the in-memory store (see MemoryStore).
package io.realm;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    final Object[] modules;

    RealmConfiguration(Builder b) {
        this.name = b.name;
        this.schemaVersion = b.schemaVersion;
        this.migration = b.migration;
        this.modules = b.modules;
    }

    public static class Builder {
        String name = "default.realm";
        long schemaVersion;
        RealmMigration migration;
        Object[] modules;

        public Builder() {
        }

        /** name(String) */
        public Builder a(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long version) {
            this.schemaVersion = version;
            return this;
        }

        /** schemaVersion(long) */
        public Builder a(long version) {
            return schemaVersion(version);
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /** migration(RealmMigration) */
        public Builder a(RealmMigration migration) {
            return migration(migration);
        }

        /** modules(Object baseModule, Object... additionalModules) */
        public Builder a(Object baseModule, Object... additionalModules) {
            Object[] all = new Object[additionalModules.length + 1];
            all[0] = baseModule;
            System.arraycopy(additionalModules, 0, all, 1, additionalModules.length);
            this.modules = all;
            return this;
        }

        /** build() */
        public RealmConfiguration a() {
            return new RealmConfiguration(this);
        }
    }
}
