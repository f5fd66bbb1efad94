package com.selnevo.amaze.module.index.event;

/**
 * Whether the video now shown is a rotated (landscape) one.
 */
public class RotateEvent {
    private boolean rotated;

    public RotateEvent(boolean rotated) {
        this.rotated = rotated;
    }

    public boolean isRotated() {
        return rotated;
    }
}
