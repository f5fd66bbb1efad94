package com.selnevo.amaze.model.models;

/**
 * The signed-in user's festival sign-up; name is empty while they have not signed up.
 */
public class Form {
    private String name;

    public String getName() {
        return name;
    }
}
