package com.selnevo.amaze.module.me.event;

/**
 * One push switch changed: type 1 new fans, 2 new comment, 3 new feel, 4 at night; checked is its
 * new state.
 */
public class PushChangeEvent {
    private int type;
    private boolean checked;

    public PushChangeEvent(int type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }
}
