package com.selnevo.amaze.event;

/**
 * Asks the background player to play: type 1 plays holder from seekMSec (0 unless set), type 2
 * plays holder from where it is. holder is the VideoProvider or VideoPlayerProvider that supplies
 * the view and the player, or null when there is nothing to play.
 */
public class VideoEvent {
    private int type;
    private Object holder;
    private int seekMSec;

    public VideoEvent(int type, Object holder) {
        this.type = type;
        this.holder = holder;
    }

    public int getType() {
        return type;
    }

    public Object getHolder() {
        return holder;
    }

    public int getSeekMSec() {
        return seekMSec;
    }

    public void setSeekMSec(int seekMSec) {
        this.seekMSec = seekMSec;
    }
}
