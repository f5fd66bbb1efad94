package com.selnevo.amaze.module.upload.event;

import android.media.MediaMetadataRetriever;

/**
 * The video's length in milliseconds and the retriever opened on it, for loading thumbnails.
 */
public class ProcessVideoInfoEvent {
    private long duration;
    private MediaMetadataRetriever retriever;

    public ProcessVideoInfoEvent(long duration, MediaMetadataRetriever retriever) {
        this.duration = duration;
        this.retriever = retriever;
    }

    public long getDuration() {
        return duration;
    }

    public MediaMetadataRetriever getRetriever() {
        return retriever;
    }
}
