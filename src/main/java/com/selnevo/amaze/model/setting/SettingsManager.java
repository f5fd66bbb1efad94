/*
 * Opens the "setting" Realm to create, read or edit the single SettingsData record. initDefaults
 * creates that record with default values if none exists. loadSettings and editSettings open a
 * Realm, pass the first record to a listener and close the Realm afterwards, and editSettings
 * wraps the listener in a write transaction. The configuration is built lazily once and shared by
 * every call.
 */
package com.selnevo.amaze.model.setting;

import com.selnevo.amaze.model.SchemaMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class SettingsManager {

    private static volatile SettingsManager instance;

    /**
     * Built on first use by openRealm and reused afterwards.
     */
    private RealmConfiguration realmConfiguration;

    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance  == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    private SettingsManager() {

    }

    /**
     * Can be called any number of times: a record is created only when the query finds none, so
     * existing settings are never reset.
     */
    public void initDefaults() {
        Realm realm = Realm.getInstance(openRealm());
        SettingsData data = realm.where(SettingsData.class).findFirst();
        if (data == null) {
            realm.beginTransaction();
            data = realm.createObject(SettingsData.class);
            // setup default settings.
            data.setNotifyLaunch(false);
            data.setNotifySystem(false);
            data.setAutoPlay(true);
            data.setAutoDownload(true);
            data.setNotifyComment(true);
            data.setNotifyLike(true);
            data.setNotifyFollow(true);
            data.setDisplayMode(0);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * A Realm file with an older schema version than 10 is upgraded through SchemaMigration.Step
     * when it is opened.
     */
    private RealmConfiguration openRealm() {
        if (realmConfiguration == null) {
            realmConfiguration = new RealmConfiguration.Builder()
                    .name("setting")
                    .schemaVersion(10L)
                    .migration(new SchemaMigration.Step())
                    .build();
        }
        return realmConfiguration;
    }

    public void release() {

    }

    public void loadSettings(SettingsListener listener) {
        if (listener != null) {
            Realm realm = Realm.getInstance(openRealm());
            // data is null if initDefaults has not run yet; the listener must handle that case.
            SettingsData data = realm.where(SettingsData.class).findFirst();
            listener.onSettingsLoaded(data);
            // Closing the Realm invalidates data, so the listener must read what it needs during
            // the callback and not keep the object.
            realm.close();
        }
    }

    // the listener runs inside a write transaction, so it may change the stored settings
    public void editSettings(SettingsListener listener) {
        if (listener != null) {
            Realm realm = Realm.getInstance(openRealm());
            try {
                // The record may be null here too; any changes the listener makes are kept only if
                // it returns normally and the commit runs.
                SettingsData data = realm.where(SettingsData.class).findFirst();
                realm.beginTransaction();
                listener.onSettingsLoaded(data);
                realm.commitTransaction();
            } finally {
                // Runs even if the listener throws, in which case the commit above is skipped.
                realm.close();
            }
        }
    }

    public interface SettingsListener {
        void onSettingsLoaded(SettingsData data);
    }

}
