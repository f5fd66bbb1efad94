package com.selnevo.amaze.model.models;

/**
 * A result list of the music festival; empty_text is shown while it has no winners.
 */
public class Masterpodium {
    private String id;
    private String name;
    private String empty_text;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmpty_text() {
        return empty_text;
    }
}
