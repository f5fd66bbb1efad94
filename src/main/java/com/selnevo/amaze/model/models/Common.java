/*
 * Realm record of app-wide values: a guid, local and server times held as int, a guide version and
 * whether the video guide has been shown. The accessors pass values straight through, with no
 * checks or defaults beyond Java's 0 and false.
 */
package com.selnevo.amaze.model.models;

import io.realm.RealmObject;

public class Common extends RealmObject {
    private String guid;
    private int localTime;
    private int serverTime;
    private int guideVersion;
    /**
     * A new record starts with this false, so the video guide reads as not yet shown until it is
     * set.
     */
    private boolean videoGuideShown;

    public boolean isVideoGuideShown() {
        return videoGuideShown;
    }

    public void setVideoGuideShown(boolean videoGuideShown) {
        this.videoGuideShown = videoGuideShown;
    }

    public int getGuideVersion() {
        return guideVersion;
    }

    public void setGuideVersion(int guideVersion) {
        this.guideVersion = guideVersion;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getLocalTime() {
        return localTime;
    }

    public void setLocalTime(int localTime) {
        this.localTime = localTime;
    }

    public int getServerTime() {
        return serverTime;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }
}
