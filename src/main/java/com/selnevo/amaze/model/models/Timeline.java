package com.selnevo.amaze.model.models;

import java.util.List;

/**
 * One section of a video: it starts at time (seconds from the start) and has its own title, owner
 * and staff.
 */
public class Timeline {
    private int time;
    private String title;
    private String owner;
    private List<Staff> staff;

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getOwner() {
        return owner;
    }

    public List<Staff> getStaff() {
        return staff;
    }

    /**
     * The start time as mm:ss, for example 75 gives "01:15".
     */
    public String duration() {
        int minutes = time / 60;
        int seconds = time % 60;
        StringBuilder sb = new StringBuilder();
        if (minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes).append(":");
        if (seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);
        return sb.toString();
    }
}
