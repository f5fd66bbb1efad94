/*
 * Event carrying one tab id string, set in the constructor and read back.
 */
package com.selnevo.amaze.module.index.event;

public class ChangeTabEvent {
    private String tabId;

    public String getTabId() {
        return tabId;
    }

    public ChangeTabEvent(String tabId) {

        this.tabId = tabId;
    }


}
