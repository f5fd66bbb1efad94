/*
 * Prepares a picked video draft for upload by working on background threads and reporting results
 * on the bus. The constructor reads the video's duration and posts it together with the retriever.
 * Thumb-up events grab a frame for a new cover. A process event either passes the original draft
 * through or cuts the chosen range into a temp file and posts the resulting draft. The video and
 * trimmedVideo fields are shared between the bus handlers and the worker callbacks.
 */
package com.selnevo.amaze.module.upload;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.module.upload.event.ProcessVideoChangeCoverEvent;
import com.selnevo.amaze.module.upload.event.ProcessVideoDoneEvent;
import com.selnevo.amaze.module.upload.event.ProcessVideoEvent;
import com.selnevo.amaze.module.upload.event.ProcessVideoInfoEvent;
import com.selnevo.amaze.module.upload.event.ProcessVideoThumbUpEvent;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.threading.ExecutionListener;
import com.selnevo.support.framework.threading.ThreadPools;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.selnevo.support.ui.util.VideoThumbnails;
import com.selnevo.support.video.TimeFormatter;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;

public class VideoProcessPresenter extends BasePresenter {

    private VideoDraft video;
    /**
     * Stays 0 when the file is missing or its metadata can't be read, since the exception is
     * swallowed.
     */
    private long duration;

    /**
     * Opened in the constructor's worker and handed on in ProcessVideoInfoEvent, so whoever
     * receives that event works with this same retriever instance.
     */
    private MediaMetadataRetriever retriever;

    /**
     * Reset at the start of each trim and read by onEnd, so overlapping trims share and overwrite
     * it.
     */
    private VideoDraft trimmedVideo;

    public VideoProcessPresenter(PresenterView view, final VideoDraft original) {
        super(view);
        this.video = original;
        // run fills duration and retriever off the UI thread. onEnd then posts them, and the event
        // is posted even when reading failed.
        ThreadPools.execute(new ExecutionListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                getBus().post(new ProcessVideoInfoEvent(duration, retriever));
            }

            @Override
            public void run() {
                retriever = new MediaMetadataRetriever();
                if (FileUtils.fileExists(original.getPath()))  {
                    try {
                        retriever.setDataSource(original.getPath());
                        String time = retriever
                                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // The duration metadata is a decimal string; a null or non-numeric value
                        // throws here and leaves duration at 0.
                        duration = Long.valueOf(time);
                    } catch (Exception ignored){

                    }
                }

            }
        });
    }

    /**
     * The frame is taken from the current draft's path at the event's start position. The result
     * is posted even when getFrame returns null.
     */
    @Subscribe
    public void onThumbUp(final ProcessVideoThumbUpEvent event) {
        ThreadPools.execute(new ExecutionListener() {
            private Bitmap frame;

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                getBus().post(new ProcessVideoChangeCoverEvent(frame));
            }

            @Override
            public void run() {
                frame = VideoThumbnails.getFrame(video.getPath(), event.getStart());
            }
        });
    }
    @Subscribe
    public void trimVideo(final ProcessVideoEvent event) {
        // The whole range is selected, so the original video is used as it is
        if (event.getStartTime() == 0 && event.getEndTime() == event.getDuration()) {
            getBus().post(new ProcessVideoDoneEvent(video));
        } else {
            showProgress();
            // Progress stays visible until onEnd, which runs once the cut attempt has finished.
            ThreadPools.execute(new ExecutionListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {
                    hideProgress();
                    // Only a non-null result is handed to the media scanner so the new file is
                    // indexed; the completion callback does nothing.
                    if (trimmedVideo != null) {
                        MediaScannerConnection.scanFile(event.getContext(), new String[]{
                                        trimmedVideo.getPath()
                                }, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                    }
                    // Subscribers get one of three results: the new trimmed draft, the original
                    // draft after an IOException, or null when cutting succeeded but no thumbnail
                    // could be decoded.
                    getBus().post(new ProcessVideoDoneEvent(trimmedVideo));
                }

                @Override
                public void run() {
                    String path = FileUtils.createTempVideoPath();
                    // Cleared first, so a result left over from an earlier trim can't be reported.
                    trimmedVideo = null;

                    Bitmap bitmap = null;
                    try {
                        // Start and end times are multiplied by 1000 before being passed to
                        // cutVideo. For example, a range of 2000 to 5000 becomes 2000000 to
                        // 5000000.
                        TimeFormatter.cutVideo(new File(video.getPath()), new File(path), event
                                .getStartTime() * 1000, event.getEndTime() * 1000, true);
                        bitmap =  VideoThumbnails.decodeFile(path);

                    } catch (IOException e) {
                        // If cutting fails, the untrimmed original is reported instead of nothing.
                        // bitmap stays null, so the block below is skipped.
                        trimmedVideo = video;
                    }
                    // The trimmed file only becomes the new draft when a cover bitmap could be
                    // decoded from it.
                    if (bitmap != null) {
                        trimmedVideo  = new VideoDraft();
                        trimmedVideo.setPath(path);
                        trimmedVideo.setCover(bitmap);
                        MediaMetadataRetriever retriever2 = new MediaMetadataRetriever();
                        if (FileUtils.fileExists(trimmedVideo.getPath())) {
                            try {
                                retriever2.setDataSource(trimmedVideo
                                        .getPath());
                            } catch (Exception ignored){

                            }
                            String time = retriever2
                                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                            trimmedVideo.setThumbnailPath(time);

                        }
                        // The second retriever is released even when setDataSource failed.
                        VideoThumbnails.release(retriever2);
                    }
                }
            });
        }
    }

}
