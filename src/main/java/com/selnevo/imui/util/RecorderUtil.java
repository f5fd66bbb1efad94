package com.selnevo.imui.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;

/**
 * Records one voice message at a time into a new cache file (AAC in MPEG-4). startRecording while
 * already recording is ignored, since the voice button reports the start again on each move.
 */
public class RecorderUtil {
    private static final String TAG = "RecorderUtil";

    private final Context context;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    /**
     * Length of the last recording in whole seconds.
     */
    private long timeInterval;

    public RecorderUtil(Context context) {
        this.context = context;
    }

    public void startRecording() {
        if (recorder != null) {
            return;
        }
        filePath = FileUtil.getCacheFilePath(context, "voice_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecording: " + e.getMessage());
            mediaRecorder.release();
            return;
        }
        recorder = mediaRecorder;
        startTime = System.currentTimeMillis();
    }

    /**
     * Ends the recording; without one running, the interval becomes 0.
     */
    public void stopRecording() {
        if (recorder == null) {
            timeInterval = 0;
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet.
            Log.e(TAG, "stopRecording: " + e.getMessage());
        }
        recorder.release();
        recorder = null;
        timeInterval = (System.currentTimeMillis() - startTime) / 1000;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTimeInterval() {
        return timeInterval;
    }
}
