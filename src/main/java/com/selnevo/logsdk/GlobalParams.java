/*
 * Holds process-wide tracking settings in one lazily created singleton: track id, log type, track
 * tag, referrer, source and a report switch. Callers read and write them through plain getters and
 * setters.
 */
package com.selnevo.logsdk;

public class GlobalParams {
    private static volatile  GlobalParams instance = null;

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists. The second check inside the lock stops two threads that both saw null from each
     * creating one. volatile makes the finished object visible to threads that take the fast path.
     */
    public static GlobalParams getInstance() {
        if(instance == null){
            synchronized (GlobalParams.class){
                if(instance == null){
                    instance = new GlobalParams();
                }
            }
        }
        return instance;
    }
    private int reportState = 0;
    /**
     * These defaults hold until a setter runs: trackId "-1", logType "rec", empty trackTag,
     * referrer and source, and reporting off.
     */
    private String trackId = "-1";
    private String logType = "rec";
    private String trackTag = "";
    private boolean reportEnabled = false;
    private String referrer = "";
    private String source = "";

    public void setTrackId(String mtrackId) {
        trackId = mtrackId;
    }
    public void setLogType(String type) {
        logType = type;
    }
    public String getTrackId() {
        return trackId;
    }
    public String getLogType() {
        return logType;
    }
    public String getTrackTag() {
        return trackTag;
    }
    public void setTrackTag(String trackTag) {
        this.trackTag = trackTag;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }
    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
