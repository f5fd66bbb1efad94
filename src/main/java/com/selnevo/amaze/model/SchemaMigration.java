/*
 * Upgrades the Realm schema step by step from version 0 to 10. migrate checks the versions in
 * ascending order, and each block runs only when oldVersion equals its number. A block applies
 * that version's changes and increments oldVersion, so the following block runs as well. For
 * example, a database at version 4 runs the blocks for 4 through 9 and ends at 10, the
 * schemaVersion used by the Realm configurations in CardRepository and CommonSettings.
 */
package com.selnevo.amaze.model;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class SchemaMigration {
    public static class Step implements RealmMigration{

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            // newVersion is not consulted; which blocks run depends only on oldVersion.
            RealmSchema schema = realm.getSchema();
            // schema.get looks the class up by name, so Tab must already be in the schema for this
            // block to add videoCount.
            if (oldVersion == 0L) {
                schema.get("Tab")
                        .addField("videoCount", int.class)
                        ;
                oldVersion++;
            }
            // DownloadTask is created with String fields only and no primary key.
            if (oldVersion == 1L) {
                schema.create("DownloadTask")
                        .addField("tmpFile", String.class)
                        .addField("savedFile", String.class)
                        .addField("videoId", String.class)
                        .addField("url", String.class)
                        .addField("title", String.class)
                        .addField("cover", String.class)
                        .addField("thumbnail", String.class)
                ;
                oldVersion++;
            }
            if (oldVersion == 2L) {
                schema.get("Common")
                        .addField("videoGuideShown", boolean.class)
                ;
                oldVersion++;
            }
            if (oldVersion == 3L) {
                schema.get("Setting")
                        .addField("autoPlayWithWIFI", boolean.class)
                ;
                oldVersion++;
            }
            if (oldVersion == 4L) {
                schema.get("UserInfo")
                        .addField("backgroundImage", String.class)
                        .addField("birth", int.class)
                        .addField("roles", String.class)
                        .addField("instruments", String.class);
                ;
                oldVersion++;
            }
            if (oldVersion == 5L) {
                // RealmString is created before CardInfo because addRealmListField for tags needs
                // its schema object; author likewise links to UserInfo, which the version 4 block
                // extended.
                schema.create("RealmString")
                        .addField("value", String.class);
                // displayId gets only an index here; the version 6 block later makes it the
                // primary key.
                schema.create("CardInfo")
                        .addField("cover", String.class)
                        .addField("title", String.class)
                        .addField("displayId", String.class)
                        .addIndex("displayId")
                        .addRealmListField("tags", schema.get("RealmString"))
                        .addField("url", String.class)
                        .addField("viewCount", int.class)
                        .addField("feelCount", int.class)
                        .addField("duration", int.class)
                        .addField("isFavorite", boolean.class)
                        .addField("shareUrl", String.class)
                        .addRealmObjectField("author", schema.get("UserInfo"))
                        ;
                oldVersion++;
            }
            // CardInfo must already exist from the version 5 block, because ChannelCache's cacheCards refers to
            // it by name.
            if (oldVersion == 6L) {
                schema.get("CardInfo")
                        .addPrimaryKey("displayId")
                        ;
                // ChannelCache is keyed by channelId, and its cacheCards list links to CardInfo
                // rows, which CardRepository looks up by displayId.
                schema.create("ChannelCache")
                        .addField("channelId", String.class)
                        .addPrimaryKey("channelId")
                        .addRealmListField("cacheCards", schema.get("CardInfo"))
                        ;
                oldVersion++;
            }
            // Versions 7 to 9 each add one field: notCutVideo to Tab, then startMode and
            // playInBackground to Setting in separate steps, so a database at version 8 gets only
            // the last two.
            if (oldVersion == 7L) {
                schema.get("Tab")
                        .addField("notCutVideo", int.class)
                        ;
                oldVersion++;
            }
            if (oldVersion == 8L) {
                schema.get("Setting")
                        .addField("startMode", int.class)
                ;
                oldVersion++;
            }
            if (oldVersion == 9L) {
                schema.get("Setting")
                        .addField("playInBackground", boolean.class)
                ;
                oldVersion++;
            }
        }
    }
}
