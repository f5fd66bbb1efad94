package com.selnevo.amaze.model.models;

/**
 * A tab of the music festival home.
 */
public class Mastertabs {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
