/*
 * All five fields are set by the constructor and only getters follow, so no field of a posted
 * request can be reassigned afterwards.
 */
package com.selnevo.amaze.module.upload.event;

import android.content.Context;

import com.selnevo.amaze.model.media.VideoDraft;

/**
 * Asks to trim the draft to startTime..endTime (seconds); duration is the whole video's length in
 * seconds.
 */
public class ProcessVideoEvent {
    private Context context;
    private VideoDraft video;
    private int startTime;
    private int endTime;
    private int duration;

    public ProcessVideoEvent(Context context, VideoDraft video, int startTime, int endTime, int duration) {
        this.context = context;
        this.video = video;
        // Values are stored as given: for example 5, 20 and 60 describe keeping seconds 5 to 20 of
        // a 60-second video, which is a 15-second clip.
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    public Context getContext() {
        return context;
    }

    public VideoDraft getVideo() {
        return video;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getDuration() {
        return duration;
    }
}
