/*
 * Realm record of one past query string and its int time; neither field is checked, so a null
 * query or a zero time is stored as given.
 */
package com.selnevo.amaze.model.models;

import io.realm.RealmObject;

public class History extends RealmObject {
    private String query;
    private int time;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
