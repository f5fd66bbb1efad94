package com.selnevo.amaze.module.play.player;

import com.selnevo.amaze.model.models.Tab;

/**
 * Carries a play request to the player screen: the tab (its cards are in CardCache under the tab's
 * display id) and the index to start at. The player takes the index once and sets it back to -1;
 * the tab stays, so the player keeps showing it first.
 */
public class PlayManager {
    private static final PlayManager instance = new PlayManager();

    private Tab tab;
    private int index = -1;

    public static PlayManager getInstance() {
        return instance;
    }

    public void play(Tab tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    public void setActiveTab(Tab tab, int index) {
        play(tab, index);
    }

    public void setCurrentTab(Tab tab, int index) {
        play(tab, index);
    }

    public void setPlaylist(Tab tab, int index) {
        play(tab, index);
    }

    public Tab getTab() {
        return tab;
    }

    public Tab getActiveTab() {
        return tab;
    }

    public int getPosition() {
        return index;
    }

    public int getActiveIndex() {
        return index;
    }

    public void setPosition(int index) {
        this.index = index;
    }

    public void setActiveIndex(int index) {
        setPosition(index);
    }

    /** Whether a request waits for the player, i.e. its index is not taken yet. */
    public boolean isActive() {
        return tab != null && index >= 0;
    }

    public boolean isSwitching() {
        return isActive();
    }
}
