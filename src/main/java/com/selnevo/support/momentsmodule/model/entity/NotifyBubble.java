/*
 * Holds two int counters, bubble and notify, each read and written only through its own getter and
 * setter.
 */
package com.selnevo.support.momentsmodule.model.entity;

public class NotifyBubble {
    private int bubble;
    private int notify;

    //bubble
    public int getBubble() {
        return bubble;
    }

    public void setBubble(int bubble) {
        this.bubble = bubble;
    }

    //notify
    public int getNotify() {
        return notify;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }
}
