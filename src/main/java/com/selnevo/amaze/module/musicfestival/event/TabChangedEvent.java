package com.selnevo.amaze.module.musicfestival.event;

/**
 * The festival tab with this tag was picked.
 */
public class TabChangedEvent {
    private String tabTag;

    public TabChangedEvent(String tabTag) {
        this.tabTag = tabTag;
    }

    public String getTabTag() {
        return tabTag;
    }
}
