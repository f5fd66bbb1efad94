/*
 * Carries a set of playback, account-binding, start-up, login and cache values as plain mutable
 * fields, each with its own getter and setter. Nothing is validated and no field depends on
 * another, so a receiver sees exactly what the sender set. Fields the sender never sets keep Java
 * defaults: false for the flags, 0 for startMode and null for the strings.
 */
package com.selnevo.amaze.module.me.event;

public class SettingUpdateEvent {
    private boolean autoPlay;
    private boolean playBackground;
    private boolean autoPlayWifi;
    private String phoneBound;
    private String mailBound;
    /**
     * Stored as given; the class checks no range, so 0 may mean either "unset" or a real mode.
     */
    private int startMode;
    private boolean loggedIn;
    /**
     * Held as display text rather than a number, so no size arithmetic happens here.
     */
    private String cacheSize;
    private boolean thirdParty;

    public boolean isPlayBackground() {
        return playBackground;
    }

    public void setPlayBackground(boolean playBackground) {
        this.playBackground = playBackground;
    }

    public String getMailBound() {
        return mailBound;
    }

    public void setMailBound(String mailBound) {
        this.mailBound = mailBound;
    }

    public int getStartMode() {
        return startMode;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public boolean isAutoPlayWifi() {
        return autoPlayWifi;
    }

    public void setAutoPlayWifi(boolean autoPlayWifi) {
        this.autoPlayWifi = autoPlayWifi;
    }

    public String getPhoneBound() {
        return phoneBound;
    }

    public void setPhoneBound(String phoneBound) {
        this.phoneBound = phoneBound;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }


    public void setCacheSize(String cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isThirdParty() {
        return thirdParty;
    }

    public void setThirdParty(boolean thirdParty) {
        this.thirdParty = thirdParty;
    }

    public String getCacheSize() {
        return cacheSize;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}
