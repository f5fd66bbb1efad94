/*
 * Event object that carries one StartPage value, set at construction and readable or replaceable
 * through its getter and setter.
 */
package com.selnevo.amaze.module.splash.event;

import com.selnevo.amaze.model.startpage.StartPage;

public class StartPageEvent {
    public StartPage getStartPage() {
        return startPage;
    }

    public void setStartPage(StartPage startPage) {
        this.startPage = startPage;
    }

    private StartPage startPage;

    public StartPageEvent(StartPage mStartPage) {
        this.startPage = mStartPage;
    }
}
