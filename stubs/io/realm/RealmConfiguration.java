// Stand-in for Realm Java 2.x/3.x's io.realm.RealmConfiguration and its Builder (name,
// schemaVersion, migration, modules, build). The name selects the in-memory store (see MemoryStore).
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

    /**
     * Realm's builder throws IllegalArgumentException for a null or empty name, a null migration
     * or a negative schemaVersion. These setters accept any value.
     */
    public static class Builder {
        String name = "default.realm";
        long schemaVersion;
        RealmMigration migration;
        Object[] modules;

        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long version) {
            this.schemaVersion = version;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            Object[] all = new Object[additionalModules.length + 1];
            all[0] = baseModule;
            System.arraycopy(additionalModules, 0, all, 1, additionalModules.length);
            this.modules = all;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
