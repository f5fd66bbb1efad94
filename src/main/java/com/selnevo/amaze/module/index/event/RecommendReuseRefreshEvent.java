package com.selnevo.amaze.module.index.event;

/**
 * Asks the recommend page of the tab with this id to refresh.
 */
public class RecommendReuseRefreshEvent {
    private String tabId;

    public RecommendReuseRefreshEvent(String tabId) {
        this.tabId = tabId;
    }

    public String getTabId() {
        return tabId;
    }
}
