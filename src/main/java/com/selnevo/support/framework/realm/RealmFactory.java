/*
 * Builds Realm configurations that share one module, schema version and migration and differ only
 * in file name; AppInfo and RemoteConfigManager each open their own file this way.
 */
package com.selnevo.support.framework.realm;

import io.realm.DynamicRealm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

/**
 * Realm Factory
 */
public class RealmFactory {
    public static RealmConfiguration createConfig(String name) {
        // Raising the schema version needs a matching step in Migration, which upgrades a file one
        // version at a time.
        return new RealmConfiguration.Builder()
                .modules(new FrameworkLibraryModule())
                .name(name)
                .schemaVersion(2L)
                .migration(new Migration())
                .build();
    }

    /**
     * The steps run in sequence and each one increments oldVersion, so a file at version 0 passes
     * through both blocks to reach 2, while a file at version 1 runs only the second block.
     */
    private static class Migration implements RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();

            // Step from version 0 creates the AppCommon table without deviceId.
            if (oldVersion == 0) {
                schema.create("AppCommon")
                        .addField("guid", String.class)
                        .addField("localTime", int.class)
                        .addField("serverTime", int.class)
                        .addField("guideVersion", int.class);
                oldVersion++;
            }

            if (oldVersion == 1) {
                schema.get("AppCommon")
                        .addField("deviceId", String.class);

                // type is declared as the primary key here, which is what lets later
                // copyToRealmOrUpdate calls replace rows by type.
                schema.create("RemoteSetting")
                        .addField("type", String.class)
                        .addPrimaryKey("type")
                        .addField("configId", long.class)
                        .addField("version", long.class)
                        .addField("resourceJson", String.class);
                oldVersion++;
            }
        }
    }
}
