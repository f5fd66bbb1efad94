/*
 * Records which seconds of one video were watched and whether each span was watched in the
 * background, then reports them through ActionLogger. start stores the video info and clears
 * earlier spans. onProgress tracks the current second. onSeek and onBackgroundChanged each close
 * the open span at currentSecond and start a new one. sendLog closes the final span, emits the
 * play log and an optional stay log, then clears everything. All callers share one lazily created
 * instance, so a recording spans calls from different players until sendLog runs.
 */
package com.selnevo.amaze.module.play.player;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.CategoryLogger;
import com.selnevo.support.ui.model.FromDetailBuilder;

import java.util.ArrayList;
import java.util.List;

public class PlayLogRecorder {
    /**
     * Declared volatile so that the double-checked creation in getInstance cannot expose a partly
     * constructed object.
     */
    private static volatile PlayLogRecorder instance;

    private String videoId, sourceTag;
    private JsonObject extraInfo;
    /**
     * Parallel lists: the entry at index i of timeRanges is a "start-end" span in seconds, and the
     * entry at the same index of backgroundStates is the background status during that span.
     */
    private List<String> timeRanges = new ArrayList<>(), backgroundStates = new ArrayList<>();
    /**
     * Start second of the span that is still open.
     */
    private int playTime;
    private int currentSecond;
    private int backgroundStatus;
    private boolean actionSent;
    /**
     * Set while onSeek or onBackgroundChanged runs; onProgress skips its update while it is true.
     */
    private boolean recording;
    private String pendingSessionId = "";

    private PlayLogRecorder() {
    }

    public static PlayLogRecorder getInstance() {
        if (instance == null) {
            synchronized (PlayLogRecorder.class) {
                if (instance == null) {
                    instance = new PlayLogRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * reset(true) clears the spans but keeps the video info that was just assigned.
     */
    public void start(String videoId, String sourceTag, JsonObject extraInfo) {
        this.videoId = videoId;
        this.sourceTag = sourceTag;
        this.extraInfo = extraInfo;
        reset(true);
    }

    public void onProgress(int progress, int duration) {
        if (!recording) {
            // Rounds milliseconds to the nearest second, for example 1499 becomes 1 and 1500
            // becomes 2.
            currentSecond = (progress + 500) / 1000;
            // The start action fires once per recording, on the first positive progress, because
            // only reset clears actionSent.
            if(videoId != null && videoId.length() != 0 && !actionSent && progress > 0) {
                ActionLogger
                        .createWith("landscape", new FromDetailBuilder().setId(videoId).generateFromDetailJson())
                        .logStartVideo(videoId, new Gson().toJson(extraInfo));
                actionSent = true;
            }
        }
    }

    public void onSeek(int seekSec) {
        recording = true;
        Log.d("PlayLogRecorder", playTime+":"+currentSecond+":doSeek() called with: time = [" + seekSec + "]");
        // Empty or backward spans are dropped, for example a seek at second 0 right after start.
        if (playTime < currentSecond) {
            timeRanges.add(playTime + "-" + currentSecond);
            backgroundStates.add(backgroundStatus + "");
            Log.d("PlayLogRecorder", playTime+":"+currentSecond+":add() called with: time = [" + seekSec + "]");
        }
        // The next span begins at the seek target, not at the current position.
        playTime = seekSec;
        recording = false;
    }

    public void onBackgroundChanged(int isBackground) {
        recording = true;
        Log.d("PlayLogRecorder", playTime+":"+currentSecond+":changeBackgroundStatus() called with: isBackground = [" + isBackground + "]");
        if (playTime != currentSecond) {
            if (playTime < currentSecond){
                timeRanges.add(playTime + "-" + currentSecond);
                backgroundStates.add(backgroundStatus + "");
                Log.d("PlayLogRecorder", playTime+":"+currentSecond+":add()");
            }
        }
        // The old backgroundStatus was stored with the closed span; the new one applies from here
        // on.
        playTime = currentSecond;
        backgroundStatus = isBackground;
        recording = false;
    }

    public void sendLog() {
        // Seeking to the current second closes the open span, so the last watched stretch is
        // included.
        onSeek(currentSecond);
        // On these early returns nothing is reset, so the collected state stays in place.
        if (videoId==null || videoId.length() == 0 || timeRanges==null || timeRanges.size() == 0) {
            return;
        }

        Gson gson = new Gson();
        Log.d("ActionLog","sendLog() called:" + gson.toJson(timeRanges));
        ActionLogger
                .createWith("landscape", new FromDetailBuilder().setId(videoId).generateFromDetailJson())
                .logPlay(videoId, gson.toJson(timeRanges),gson.toJson(backgroundStates), new Gson().toJson(extraInfo));

        // The stay log is sent only when a session id was set, and the id is consumed. The id must
        // not be null, since length() is called on it.
        if(pendingSessionId.length() != 0) {
            CategoryLogger.create("",  "").logStay(pendingSessionId, gson.toJson(timeRanges),gson.toJson(backgroundStates));
            pendingSessionId = "";
        }

        // Unlike start, this also clears the video info, so onProgress logs no start action until
        // start is called again.
        reset(false);
    }

    // Clears the recorded ranges; the video info is cleared too unless keepVideoInfo is set.
    private void reset(boolean keepVideoInfo) {
        // backgroundStatus and pendingSessionId are left untouched and carry over into the next
        // recording.
        if (!keepVideoInfo) {
            videoId = sourceTag = "";
            extraInfo = new JsonObject();
        }
        timeRanges.clear();
        backgroundStates.clear();
        actionSent = false;
        playTime = 0;
        currentSecond = 0;
    }

    public void setPendingSessionId(String pendingSessionId) {
        this.pendingSessionId = pendingSessionId;
    }
}
