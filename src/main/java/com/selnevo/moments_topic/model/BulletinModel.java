package com.selnevo.moments_topic.model;

/**
 * A bulletin of the recommend page: its image (origin), a caption (name) and where a tap leads.
 * dataType 0: data is a uri to open; 1: data is a topic id.
 */
public class BulletinModel {
    private String name;
    private String origin;
    private int dataType;
    private String data;

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public int getDataType() {
        return dataType;
    }

    public String getData() {
        return data;
    }
}
