/*
 * Supplies the account Realm's schema version together with its migration, which stays empty while
 * the version remains 0.
 */
package com.selnevo.support.accountmodule;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class RealmHelper {
    public static final int REALM_VERSTION = 0;
    public static class AccountRealmMigration implements RealmMigration {

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            // No schema changes to migrate.
        }
    }
}
