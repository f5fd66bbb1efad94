/*
 * Records one gift on a video together with the sending user, as Gson reads it; the setters allow
 * an entry to be built or changed without JSON, and a missing user key leaves user null.
 */
package com.selnevo.amaze.model.models;

/**
 * A gift (id, name) one user sent count times.
 */
public class GiftItem {
    private int id;
    private String name;
    private int count;
    private UserInfo user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
