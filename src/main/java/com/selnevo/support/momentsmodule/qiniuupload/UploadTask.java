package com.selnevo.support.momentsmodule.qiniuupload;

/**
 * State of one upload of QiniuUploader: the caller's local key, the storage key the token gave,
 * progress from 0 to 1, when it started, and whether it finished or was canceled (a failed upload
 * counts as canceled, so it can be started again).
 */
public class UploadTask {
    private String localKey;
    private String key;
    private float progress;
    private long startTime;
    private boolean finished;
    private boolean canceled;

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
