package com.selnevo.amaze.model.setting;

import io.realm.RealmObject;
import io.realm.aq;

/**
 * Each public getter and setter goes through a one-letter method. The letters do not pair up by
 * field: i() reads notifyLaunch while i(boolean) writes notifySystem.
 */
public class SettingsData extends RealmObject implements aq {

    private boolean notifyLaunch;

    private boolean notifySystem;

    private boolean autoPlay;

    private boolean autoDownload;

    private boolean notifyComment;

    private boolean notifyLike;

    private boolean notifyFollow;

    private int displayMode;

    public boolean isAutoPlay() {
        // k() returns autoPlay.
        return k();
    }

    public void setAutoPlay(boolean autoPlay) {
        j(autoPlay);
    }

    public int getDisplayMode() {
        return p();
    }

    public void setDisplayMode(int displayMode) {
        b(displayMode);
    }

    public boolean isAutoDownload() {
        return l();
    }

    public void setAutoDownload(boolean autoDownload) {
        k(autoDownload);
    }

    public boolean isNotifyComment() {
        return m();
    }

    public void setNotifyComment(boolean notifyComment) {
        l(notifyComment);
    }

    public boolean isNotifyLike() {
        return n();
    }

    public void setNotifyLike(boolean notifyLike) {
        m(notifyLike);
    }

    public boolean isNotifyFollow() {
        return o();
    }

    public void setNotifyFollow(boolean notifyFollow) {
        n(notifyFollow);
    }

    public boolean isNotifyLaunch() {
        // i() returns notifyLaunch, but i(boolean) sets notifySystem.
        return i();
    }

    public void setNotifyLaunch(boolean notifyLaunch) {
        h(notifyLaunch);
    }

    public boolean isNotifySystem() {
        // j() returns notifySystem, but j(boolean) sets autoPlay.
        return j();
    }

    public void setNotifySystem(boolean notifySystem) {
        i(notifySystem);
    }

    @Override
    public void b(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public void h(boolean notifyLaunch) {
        this.notifyLaunch = notifyLaunch;
    }

    @Override
    public void i(boolean notifySystem) {
        this.notifySystem = notifySystem;
    }

    @Override
    public boolean i() {
        return this.notifyLaunch;
    }

    @Override
    public void j(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean j() {
        return this.notifySystem;
    }

    @Override
    public void k(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    @Override
    public boolean k() {
        return this.autoPlay;
    }

    @Override
    public void l(boolean notifyComment) {
        this.notifyComment = notifyComment;
    }

    @Override
    public boolean l() {
        return this.autoDownload;
    }

    @Override
    public void m(boolean notifyLike) {
        this.notifyLike = notifyLike;
    }

    @Override
    public boolean m() {
        return this.notifyComment;
    }

    @Override
    public void n(boolean notifyFollow) {
        this.notifyFollow = notifyFollow;
    }

    @Override
    public boolean n() {
        return this.notifyLike;
    }

    @Override
    public boolean o() {
        return this.notifyFollow;
    }

    @Override
    public int p() {
        return this.displayMode;
    }
}
