package com.selnevo.moments_topic.model;

/**
 * A topic named inside a moment's text: the topic's id and name, and the span [i, j) of the text
 * that links to it.
 */
public class TopicIndexModel {
    private Long id;
    private String name;
    private int i;
    private int j;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getI() {
        return i;
    }

    public int getJ() {
        return j;
    }
}
