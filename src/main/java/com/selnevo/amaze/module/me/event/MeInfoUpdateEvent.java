package com.selnevo.amaze.module.me.event;

import com.selnevo.amaze.model.models.UserInfo;

import java.util.List;

/**
 * The signed-in state, the user's info and the tags to show on the profile tab (info and tags null
 * when there is no user).
 */
public class MeInfoUpdateEvent {
    private boolean loggedIn;
    private UserInfo userInfo;
    private List<String> tagList;

    public MeInfoUpdateEvent(boolean loggedIn, UserInfo userInfo, List<String> tagList) {
        this.loggedIn = loggedIn;
        this.userInfo = userInfo;
        this.tagList = tagList;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
