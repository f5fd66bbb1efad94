package com.selnevo.amaze.model;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class SchemaMigration {
    public static class Step implements RealmMigration{

        /**
         * The blocks run in order. Each one upgrades from version N to N+1 and increments
         * oldVersion, so an old file falls through every later block. For example, starting at 7
         * runs blocks 7, 8 and 9 and ends at 10, which matches schemaVersion(10L) in
         * CommonSettings and CardRepository. Both the "common" and "cards" configurations use this
         * migration. A new step goes at the end, and both schemaVersion values must be raised with
         * it.
         */
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.l();
            if (oldVersion == 0L) {
                schema.a("Tab")
                        .a("videoCount", int.class)
                        ;
                oldVersion++;
            }
            if (oldVersion == 1L) {
                schema.b("DownloadTask")
                        .a("tmpFile", String.class)
                        .a("savedFile", String.class)
                        .a("videoId", String.class)
                        .a("url", String.class)
                        .a("title", String.class)
                        .a("cover", String.class)
                        .a("thumbnail", String.class)
                ;
                oldVersion++;
            }
            if (oldVersion == 2L) {
                schema.a("Common")
                        .a("videoGuideShown", boolean.class)
                ;
                oldVersion++;
            }
            if (oldVersion == 3L) {
                schema.a("Setting")
                        .a("autoPlayWithWIFI", boolean.class)
                ;
                oldVersion++;
            }
            if (oldVersion == 4L) {
                schema.a("UserInfo")
                        .a("backgroundImage", String.class)
                        .a("birth", int.class)
                        .a("roles", String.class)
                        .a("instruments", String.class);
                ;
                oldVersion++;
            }
            // RealmString is defined here, ahead of CardInfo, because CardInfo's tags refer to it
            // by name. CardInfo also refers to UserInfo for its author.
            if (oldVersion == 5L) {
                schema.b("RealmString")
                        .a("value", String.class);
                schema.b("CardInfo")
                        .a("cover", String.class)
                        .a("title", String.class)
                        .a("displayId", String.class)
                        .a("displayId")
                        .b("tags", schema.a("RealmString"))
                        .a("url", String.class)
                        .a("viewCount", int.class)
                        .a("feelCount", int.class)
                        .a("duration", int.class)
                        .a("isFavorite", boolean.class)
                        .a("shareUrl", String.class)
                        .a("author", schema.a("UserInfo"))
                        ;
                oldVersion++;
            }
            // CardInfo must already exist from step 5, because ChannelCache's cacheCards refers to
            // it by name.
            if (oldVersion == 6L) {
                schema.a("CardInfo")
                        .b("displayId")
                        ;
                schema.b("ChannelCache")
                        .a("channelId", String.class)
                        .b("channelId")
                        .b("cacheCards", schema.a("CardInfo"))
                        ;
                oldVersion++;
            }
            if (oldVersion == 7L) {
                schema.a("Tab")
                        .a("notCutVideo", int.class)
                        ;
                oldVersion++;
            }
            if (oldVersion == 8L) {
                schema.a("Setting")
                        .a("startMode", int.class)
                ;
                oldVersion++;
            }
            if (oldVersion == 9L) {
                schema.a("Setting")
                        .a("playInBackground", boolean.class)
                ;
                oldVersion++;
            }
        }
    }
}
