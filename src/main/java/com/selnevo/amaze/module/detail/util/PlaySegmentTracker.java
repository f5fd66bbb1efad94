/*
 * Records which position ranges of one video were played, as comma-separated "start-end" pairs
 * plus a running total, and sends them as a "play" request, or as a "skip" request when no range
 * was recorded. start must run first for each video, because until then segments is null and
 * advanceSegment and setSegmentEnd do nothing. During playback, setSegmentEnd pushes the open
 * range forward, advanceSegment closes it and opens a new one at a jump target, and report closes
 * the last range and sends. Example: start, setSegmentEnd(10), advanceSegment(30),
 * setSegmentEnd(45), report sends "0-10,30-45" with a total of 25.
 */
package com.selnevo.amaze.module.detail.util;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.selnevo.amaze.base.RequestFactory;

public class PlaySegmentTracker {
    /**
     * Volatile so that a thread seeing a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private volatile static PlaySegmentTracker instance;
    public static PlaySegmentTracker getInstance() {
        if (instance == null) {
            synchronized (PlaySegmentTracker.class) {
                if (instance == null) {
                    instance = new PlaySegmentTracker();
                }
            }
        }
        return instance;
    }


    private PlaySegmentTracker() {

    }

    public void start(String videoId, String channelId, JsonObject meta) {
        this.videoId = videoId;
        this.channelId = channelId;
        this.meta = meta;
        totalPlayed = 0;
        segmentStart = 0;
        segmentEnd = 0;
        segments = new StringBuilder("");
    }

    private String videoId;
    private String channelId;
    private JsonObject meta;

    private String trackId;
    private boolean tracking = false;

    private int totalPlayed;
    private int segmentStart;
    private int segmentEnd;
    private StringBuilder segments;

    /**
     * Closes the open range even when nothing was played, so a jump before any setSegmentEnd
     * appends a zero-length pair such as "0-0".
     */
    public void advanceSegment(int currentPos) {
        if (segments != null) {
            if (segments.length() > 0) {
                segments.append(",");
            }
            segments.append(segmentStart).append("-").append(segmentEnd);
            totalPlayed += (segmentEnd - segmentStart);
            segmentStart = currentPos;
            segmentEnd = currentPos;
        }
    }

    /**
     * Only moves forward: a position at or below the current end is ignored.
     */
    public void setSegmentEnd(int currentPos) {
        if (segments != null && currentPos > segmentEnd) {
            segmentEnd = currentPos;
        }
    }

    public void report(int background, boolean reset) {
        if (trackId == null) {
            trackId = "pushid_pushid";
        }
        if (meta == null) {

        }

        // close the segment that is still open
        if (segments != null && segmentEnd > 0) {
            if (segments.length() > 0) {
                segments.append(",");
            }
            segments.append(segmentStart).append("-").append(segmentEnd);
            totalPlayed += (segmentEnd - segmentStart);
            segmentStart = segmentEnd;
        }

        // An empty channel id is sent as null.
        String realChannelId = TextUtils.isEmpty(channelId) ? null : channelId;
        if (segments != null && segments.length() != 0) {
            // When tracking is set, the same segments are also sent once as a "push" request,
            // after which the tracking state is cleared.
            if (tracking) {
                RequestFactory.createRequest("push").addValue(totalPlayed).addValue("category", "pushtrack")
                        .addValue("status", "stay").addValue("segments", segments.toString()).addValue("background", "" + background)
                        .addValue("trackid", trackId).request();
                tracking = false;
                trackId = null;
            }
            RequestFactory.createRequest("play").addValue(totalPlayed)
                    .addValue("video_id", videoId).addValue("channel_id", realChannelId)
                    .addValue("segments", segments.toString()).addValue("meta", meta)
                    .addValue("background", "" + background).request();
            resetSegments(reset);
        } else {
            RequestFactory.createRequest("skip").addValue("video_id", videoId)
                    .addValue("channel_id", realChannelId).addValue("meta", meta).request();
        }
    }

    /**
     * Without reset the accumulated pairs are kept, so a later report sends them again along with
     * any new range.
     */
    private void resetSegments(boolean reset) {
        if (reset) {
            segmentStart = segmentEnd;
            segmentEnd = 0;
            segments.delete(0, segments.length());
        }
    }
}
