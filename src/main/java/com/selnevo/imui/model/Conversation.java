package com.selnevo.imui.model;

import android.content.Context;

/**
 * One row of the conversation list. Sorting puts the most recent conversation first; two
 * conversations are equal when they have the same identify.
 */
public abstract class Conversation implements Comparable<Conversation> {

    protected String identify;

    public String getIdentify() {
        return identify;
    }

    public abstract String getName();

    public abstract String getAvatar();

    public abstract String getLastMessageSummary();

    /**
     * Unix seconds of the last message, 0 when there is none.
     */
    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    public abstract void navToDetail(Context context);

    @Override
    public int compareTo(Conversation another) {
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Conversation)) return false;
        Conversation that = (Conversation) o;
        return identify != null ? identify.equals(that.identify) : that.identify == null;
    }

    @Override
    public int hashCode() {
        return identify != null ? identify.hashCode() : 0;
    }
}
