/*
 * Turns a count of seconds into clock text, and trims an MP4 by copying compressed samples from
 * MediaExtractor straight into MediaMuxer. cutVideo picks the tracks, seeks to the key frame
 * before the start, then reads, retimes and writes samples until the end time or the end of input,
 * and releases both objects however it ends.
 */
package com.selnevo.support.video;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

public class TimeFormatter {
    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on: 65 gives "01:05", 3725 gives "1:02:05".
     */
    public static String format(int seconds) {
        // Negative input clamps to zero, so -5 gives "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        // Minutes wrap at the hour: 3725 / 60 is 62, and 62 % 60 gives 2.
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * Copies the part of src between startMs and endMs into dst as an MP4, without re-encoding:
     * the video track and, when withAudio is set, the audio track. The cut starts at the key frame
     * at or before startMs.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void cutVideo(File src, File dst, int startMs, int endMs, boolean withAudio) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src.getPath());
            muxer = new MediaMuxer(dst.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each source track to its muxer track; -1 marks a skipped track.
            int[] outTracks = new int[trackCount];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE of the chosen tracks, so
            // any single sample fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                outTracks[i] = -1;
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null || !(mime.startsWith("video/") || (withAudio && mime.startsWith("audio/")))) {
                    continue;
                }
                extractor.selectTrack(i);
                outTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // The long multiply keeps large times from overflowing int: 3,000,000 ms is
            // 3,000,000,000 us.
            long startUs = startMs * 1000L;
            long endUs = endMs * 1000L;
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstSampleUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long sampleUs = extractor.getSampleTime();
                // An endMs of 0 or less sets no limit, and the copy runs to the end of the file.
                if (endUs > 0 && sampleUs > endUs) {
                    break;
                }
                // The first copied sample becomes time zero: with a key frame at 4,000,000 us, a
                // sample at 4,500,000 us is written at 500,000.
                if (firstSampleUs < 0) {
                    firstSampleUs = sampleUs;
                }
                int track = outTracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    info.presentationTimeUs = sampleUs - firstSampleUs;
                    // The extractor's sync flag becomes the muxer's key frame flag; all other
                    // flags are dropped.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
        } catch (IllegalStateException | IllegalArgumentException e) {
            // Failures from the extractor or the muxer reach the caller as an IOException that
            // carries the cause.
            throw new IOException("cannot cut " + src, e);
        } finally {
            if (muxer != null) {
                // An IllegalStateException from release is swallowed so that the extractor is
                // still released.
                try {
                    muxer.release();
                } catch (IllegalStateException ignored) {
                }
            }
            extractor.release();
        }
    }
}
