/*
 * Groups what viewers sent at one second of a video: Gson fills timeSec from the time_sec key and
 * the two lists of FeelItem and GiftItem entries, and either list stays null when its key is
 * missing.
 */
package com.selnevo.amaze.model.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The feels and gifts sent at one second (timeSec) of a video.
 */
public class Feel {
    @SerializedName("time_sec")
    private int timeSec;
    private List<FeelItem> feels;
    private List<GiftItem> gifts;

    public int getTimeSec() {
        return timeSec;
    }

    public void setTimeSec(int timeSec) {
        this.timeSec = timeSec;
    }

    public List<FeelItem> getFeels() {
        return feels;
    }

    public void setFeels(List<FeelItem> feels) {
        this.feels = feels;
    }

    public List<GiftItem> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftItem> gifts) {
        this.gifts = gifts;
    }
}
