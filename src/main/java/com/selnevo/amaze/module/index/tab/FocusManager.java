package com.selnevo.amaze.module.index.tab;

/**
 * Remembers which card the pager has in focus, so that only that card's page plays and reacts.
 */
public class FocusManager {
    private static final FocusManager instance = new FocusManager();

    private String focusedId;

    public static FocusManager getInstance() {
        return instance;
    }

    public void setFocusedId(String focusedId) {
        this.focusedId = focusedId;
    }

    public boolean isFocused(String id) {
        return focusedId != null && focusedId.equals(id);
    }
}
