/*
 * Keeps app-wide flags in a single Common row of a Realm named "common", opened with the same
 * schema version and migration as the cards Realm. initDefaults creates that row if none exists.
 * shouldShowVideoGuide and markVideoGuideShown read and set its videoGuideShown flag, each opening
 * and closing its own Realm.
 */
package com.selnevo.amaze.model.settings;

import com.selnevo.amaze.model.SchemaMigration;
import com.selnevo.amaze.model.models.Common;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class CommonSettings {
    private static volatile CommonSettings instance;

    public static CommonSettings getInstance() {
        if (instance == null) {
            synchronized (CommonSettings.class) {
                if (instance == null) {
                    instance = new CommonSettings();
                }
            }
        }
        return instance;
    }

    private CommonSettings() {
    }

    private RealmConfiguration realmConfiguration;

    /**
     * Only checks whether a first row exists, so calling this again leaves an existing row and its
     * values alone.
     */
    public void initDefaults() {
        Realm realm = Realm.getInstance(getRealmConfiguration());
        Common common = realm.where(Common.class).findFirst();
        if (common == null) {
            realm.beginTransaction();
            common = realm.createObject(Common.class);
            common.setGuideVersion(0);
            realm.commitTransaction();
        }
        realm.close();
    }

    private RealmConfiguration getRealmConfiguration() {
        if (realmConfiguration == null) {
            realmConfiguration = new RealmConfiguration.Builder()
                    .name("common")
                    .schemaVersion(10L)
                    .migration(new SchemaMigration.Step())
                    .build();
        }
        return realmConfiguration;
    }

    /**
     * With no row yet this returns true, the same as a row whose flag is unset.
     */
    public boolean shouldShowVideoGuide() {
        Realm realm = Realm.getInstance(getRealmConfiguration());
        Common common = realm.where(Common.class).findFirst();
        boolean shown = false;
        if (common != null) {
            shown = common.isVideoGuideShown();
        }
        realm.close();
        return !shown;
    }

    /**
     * Without a row this does nothing, so until initDefaults has run the guide keeps reporting as
     * not shown.
     */
    public void markVideoGuideShown() {
        Realm realm = Realm.getInstance(getRealmConfiguration());
        Common common = realm.where(Common.class).findFirst();
        if (common != null) {
            realm.beginTransaction();
            common.setVideoGuideShown(true);
            realm.commitTransaction();
        }
        realm.close();
    }
}
