package com.selnevo.amaze.module.index.event;

/**
 * Asks the play screen to enter or leave full screen. An event from a card (focusedId, index) is
 * acted on only while that card has focus, unless force is set; the one-argument form has no card
 * and is always forced.
 */
public class FullScreenEvent {
    private boolean fullScreen;
    private String focusedId;
    private int index;
    private boolean force;

    public FullScreenEvent(boolean fullScreen) {
        this(fullScreen, null, -1, true);
    }

    public FullScreenEvent(boolean fullScreen, String focusedId, int index, boolean force) {
        this.fullScreen = fullScreen;
        this.focusedId = focusedId;
        this.index = index;
        this.force = force;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public String getFocusedId() {
        return focusedId;
    }

    public int getIndex() {
        return index;
    }

    public boolean isForce() {
        return force;
    }
}
