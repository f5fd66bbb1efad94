package com.selnevo.amaze.model.models;

/**
 * How many times (count) the feel with this id was sent.
 */
public class FeelItem {
    private int id;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
