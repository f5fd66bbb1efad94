/*
 * Realm-persisted record of the app's settings: notification toggles, autoplay, auto-download and
 * an integer display mode. Each public getter and setter calls the matching realmGet$ or realmSet$
 * method, which on a plain instance reads or writes the field. On an object managed by Realm, the
 * generated proxy subclass overrides those methods, so values go to the database. Writing to a
 * managed object must happen inside a Realm write transaction. SettingsManager.initDefaults
 * creates the single stored record.
 */
package com.selnevo.amaze.model.setting;

import io.realm.RealmObject;
import io.realm.SettingsDataRealmProxyInterface;

/**
 * Each public getter and setter goes through its field's realmGet$ or realmSet$ accessor.
 */
public class SettingsData extends RealmObject implements SettingsDataRealmProxyInterface {

    /**
     * Set to false when SettingsManager.initDefaults creates the record.
     */
    private boolean notifyLaunch;

    /**
     * Set to false when SettingsManager.initDefaults creates the record.
     */
    private boolean notifySystem;

    /**
     * Set to true when SettingsManager.initDefaults creates the record.
     */
    private boolean autoPlay;

    /**
     * Set to true when SettingsManager.initDefaults creates the record.
     */
    private boolean autoDownload;

    /**
     * Set to true when SettingsManager.initDefaults creates the record, as are notifyLike and
     * notifyFollow.
     */
    private boolean notifyComment;

    private boolean notifyLike;

    private boolean notifyFollow;

    /**
     * Set to 0 when the record is created; this class gives no other values a meaning.
     */
    private int displayMode;

    public boolean isAutoPlay() {
        return realmGet$autoPlay();
    }

    public void setAutoPlay(boolean autoPlay) {
        // On a managed object this write needs an open transaction, such as the one
        // SettingsManager.editSettings opens.
        realmSet$autoPlay(autoPlay);
    }

    public int getDisplayMode() {
        return realmGet$displayMode();
    }

    public void setDisplayMode(int displayMode) {
        realmSet$displayMode(displayMode);
    }

    public boolean isAutoDownload() {
        return realmGet$autoDownload();
    }

    public void setAutoDownload(boolean autoDownload) {
        realmSet$autoDownload(autoDownload);
    }

    public boolean isNotifyComment() {
        return realmGet$notifyComment();
    }

    public void setNotifyComment(boolean notifyComment) {
        realmSet$notifyComment(notifyComment);
    }

    public boolean isNotifyLike() {
        return realmGet$notifyLike();
    }

    public void setNotifyLike(boolean notifyLike) {
        realmSet$notifyLike(notifyLike);
    }

    public boolean isNotifyFollow() {
        return realmGet$notifyFollow();
    }

    public void setNotifyFollow(boolean notifyFollow) {
        realmSet$notifyFollow(notifyFollow);
    }

    public boolean isNotifyLaunch() {
        return realmGet$notifyLaunch();
    }

    public void setNotifyLaunch(boolean notifyLaunch) {
        realmSet$notifyLaunch(notifyLaunch);
    }

    public boolean isNotifySystem() {
        return realmGet$notifySystem();
    }

    public void setNotifySystem(boolean notifySystem) {
        realmSet$notifySystem(notifySystem);
    }

    @Override
    public void realmSet$displayMode(int displayMode) {
        // Plain field write, used only when the object is not managed; Realm's proxy replaces it
        // for stored objects.
        this.displayMode = displayMode;
    }

    @Override
    public void realmSet$notifyLaunch(boolean notifyLaunch) {
        this.notifyLaunch = notifyLaunch;
    }

    @Override
    public void realmSet$notifySystem(boolean notifySystem) {
        this.notifySystem = notifySystem;
    }

    @Override
    public boolean realmGet$notifyLaunch() {
        // Plain field read, used only when the object is not managed; for stored objects the proxy
        // reads the database instead.
        return this.notifyLaunch;
    }

    @Override
    public void realmSet$autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean realmGet$notifySystem() {
        return this.notifySystem;
    }

    @Override
    public void realmSet$autoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    @Override
    public boolean realmGet$autoPlay() {
        return this.autoPlay;
    }

    @Override
    public void realmSet$notifyComment(boolean notifyComment) {
        this.notifyComment = notifyComment;
    }

    @Override
    public boolean realmGet$autoDownload() {
        return this.autoDownload;
    }

    @Override
    public void realmSet$notifyLike(boolean notifyLike) {
        this.notifyLike = notifyLike;
    }

    @Override
    public boolean realmGet$notifyComment() {
        return this.notifyComment;
    }

    @Override
    public void realmSet$notifyFollow(boolean notifyFollow) {
        this.notifyFollow = notifyFollow;
    }

    @Override
    public boolean realmGet$notifyLike() {
        return this.notifyLike;
    }

    @Override
    public boolean realmGet$notifyFollow() {
        return this.notifyFollow;
    }

    @Override
    public int realmGet$displayMode() {
        // Like the other realmGet$ methods, this reads the field directly only on an unmanaged
        // object.
        return this.displayMode;
    }
}
