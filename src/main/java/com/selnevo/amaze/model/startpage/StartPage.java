package com.selnevo.amaze.model.startpage;

/**
 * The start-page ad: the picture (resource) shown for duration seconds and the route a tap opens
 * (target). A duration of 0 or less means no ad.
 */
public class StartPage {
    private int duration;
    private String resource;
    private String target;

    public int getDuration() {
        return duration;
    }

    public String getResource() {
        return resource;
    }

    public String getTarget() {
        return target;
    }
}
