package com.selnevo.amaze.module.upload.event;

import android.graphics.Bitmap;

/**
 * A new cover frame for the video being processed.
 */
public class ProcessVideoChangeCoverEvent {
    private Bitmap cover;

    public ProcessVideoChangeCoverEvent(Bitmap cover) {
        this.cover = cover;
    }

    public Bitmap getCover() {
        return cover;
    }
}
