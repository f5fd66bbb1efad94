/*
 * Carries four booleans that are set once in the constructor and read back through one getter
 * each; nothing changes them afterwards.
 */
package com.selnevo.amaze.module.me.event;

/**
 * The loaded push settings, one flag per switch.
 */
public class PushSettingUpdateEvent {
    private boolean newFans;
    private boolean newComment;
    private boolean newFeel;
    private boolean atNight;

    /**
     * The argument order is new fans, new comment, new feel, at night, matching push types 1 to 4
     * in PushChangeEvent; all four are boolean, so swapped arguments still compile.
     */
    public PushSettingUpdateEvent(boolean newFans, boolean newComment, boolean newFeel, boolean atNight) {
        this.newFans = newFans;
        this.newComment = newComment;
        this.newFeel = newFeel;
        this.atNight = atNight;
    }

    public boolean isNewFans() {
        return newFans;
    }

    public boolean isNewComment() {
        return newComment;
    }

    public boolean isNewFeel() {
        return newFeel;
    }

    public boolean isAtNight() {
        return atNight;
    }
}
