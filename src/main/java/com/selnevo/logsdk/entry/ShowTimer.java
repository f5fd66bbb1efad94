/*
 * Holds start and end timestamps in milliseconds and a finished flag, which ShowLogger uses to
 * mark items that left the screen.
 */
package com.selnevo.logsdk.entry;

public class ShowTimer {
    private long startTime;
    private long endTime;
    private boolean finished;
    /**
     * Both times start at now, so getElapsed is 0 until the end time is moved forward.
     */
    public ShowTimer(){
        startTime = System.currentTimeMillis();
        endTime = System.currentTimeMillis();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public long getElapsed(){
        return endTime-startTime;
    }
}
