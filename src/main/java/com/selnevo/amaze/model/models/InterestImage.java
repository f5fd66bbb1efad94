package com.selnevo.amaze.model.models;

/**
 * A picture offered on the interest screen: type 0 goes to the recommended grid, any other type
 * to the instrument step. The ids of the picked ones are sent back.
 */
public class InterestImage {
    private String id;
    private String url;
    private int type;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
