package com.selnevo.amaze.model.models;

/**
 * One credit line: the role and the names filling it (several names are separated by commas or
 * spaces).
 */
public class Staff {
    private String role;
    private String name;

    public String getRole() {
        return role;
    }

    public String getName() {
        return name;
    }
}
