/*
 * Mutable per-upload state kept by QiniuUploader2: cancel and done flags, the storage key,
 * progress, the task id and the start time in milliseconds.
 */
package com.selnevo.amaze.model.upload;

public class UploadTask {

    /**
     * Set both by a user cancel and by a failed upload. While it is true, a new upload with the
     * same task id reuses this object.
     */
    private boolean cancelled;
    private String token;
    private float progress;
    private String key;
    private long startTime;
    private boolean done;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public UploadTask() {

    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
