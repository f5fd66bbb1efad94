/*
 * Lays out a strip of ImageViews for a video's frames and fills them asynchronously. The work is
 * held in a single shared instance. loadThumbnails builds the views, decodes the cover first, and
 * only then starts one task per frame; attachTo moves the views into a container. The video field
 * and the imageViews list are shared with the running tasks, which is how they drop frames for a
 * draft that is no longer current.
 */
package com.selnevo.amaze.module.upload.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.support.framework.threading.ThreadPools;
import com.selnevo.support.ui.util.ImageFadeUtils;
import com.selnevo.support.ui.util.VideoThumbnails;

import java.util.ArrayList;
import java.util.List;

/**
 * Load thumbnails into imageviews and cache them
 */
public class VideoThumbnailLoader {

    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile VideoThumbnailLoader instance;

    /**
     * The draft being shown. It is used to skip reloading the same path and to discard frames from
     * older drafts.
     */
    private VideoDraft video;
    private ImageView pendingView;
    private List<ImageView> imageViews;
    private MediaMetadataRetriever retriever;
    /**
     * Spacing between sampled frames, in the same units as duration.
     */
    private long frameDuration;

    public static VideoThumbnailLoader getInstance() {
        if (instance == null) {
            synchronized (VideoThumbnailLoader.class) {
                if (instance == null) {
                    instance = new VideoThumbnailLoader();
                }
            }
        }
        return instance;
    }

    private VideoThumbnailLoader() {
    }

    /**
     * Clearing video allows the same path to be loaded again, and clearing imageViews makes tasks
     * still running drop their frames.
     */
    public void reset() {
        video = null;
        pendingView = null;
        imageViews = null;
        retriever = null;
    }

    public void loadThumbnails(final Context context, final VideoDraft video, int frameCount,
                               int maxDuration, int totalWidth, MediaMetadataRetriever retriever,
                               int duration) {
        // A repeat request for the same path does nothing, even with other sizes. video must not
        // be null here.
        if (this.video != null && this.video.getPath().equals(video.getPath())) {
            return;
        }
        if (imageViews != null) {
            imageViews.clear();
        } else {
            imageViews = new ArrayList<>();
        }
        this.video = video;
        this.retriever = retriever;
        // Example: maxDuration 10, frameCount 10 and duration 25000 give frameDuration 1000.
        // Duration 8000 gives 800 instead. frameCount must be non-zero.
        if (duration > maxDuration* 1000) {
            frameDuration = maxDuration * 1000 / frameCount;
        } else {
            frameDuration = duration / frameCount;
        }
        // A video longer than maxDuration gets frames at the same spacing over its whole length
        int extraFrameCount = (duration > maxDuration * 1000) ? duration /
                (int) frameDuration + 1 : frameCount;
        for (int i = 0; i < extraFrameCount; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams imageParams = new LinearLayout
                    .LayoutParams(totalWidth / frameCount, LinearLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(imageParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(imageView);
        }
        final int count = extraFrameCount;
        // The cover is decoded in the background. onPostExecute then runs on the main thread, sets
        // the draft's cover and starts the frame tasks, so no frame is requested before the cover
        // attempt ends.
        AsyncTask<String, Void, Bitmap> coverTask = new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                return decodeCover(params);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                onCoverLoaded(bitmap);
            }

            protected Bitmap decodeCover(String... params) {
                return VideoThumbnails.decodeFile(params[0]);
            }

            protected void onCoverLoaded(Bitmap result) {
                super.onPostExecute(result);
                video.setCover(result);
                if (pendingView != null) {
                    ImageFadeUtils.fadeIn(pendingView, result);
                    pendingView = null;
                }
                // Each task reads the loader's current retriever and spacing when it is queued.
                // All tasks share that one retriever on the pool's threads.
                for (int i = 0; i < count; i++) {
                    ThumbnailTask task = new ThumbnailTask();
                    task.setFrameIndex(i);
                    task.draft = video;
                    task.setRetriever(VideoThumbnailLoader.this.retriever);
                    task.setFrameTime(frameDuration);
                    task.executeOnExecutor(ThreadPools.getExecutorService());
                }
            }
        };
        coverTask.executeOnExecutor(ThreadPools.getExecutorService(), video.getPath());
    }

    /**
     * Views are detached from any earlier parent first, because a view can't have two parents.
     * Call this after loadThumbnails; views stay empty until their frames arrive.
     */
    public void attachTo(LinearLayout container) {
        if (imageViews != null && container != null) {
            for (int i = 0; i < imageViews.size(); i++) {
                ImageView imageView = imageViews.get(i);
                if (imageView.getParent() != null) {
                    ((ViewGroup) imageView.getParent()).removeView(imageView);
                }
                container.addView(imageViews.get(i));
            }
        }
    }

    private class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
        private int frameIndex;
        private VideoDraft draft;
        private long frameTime;
        private MediaMetadataRetriever retriever;

        @Override
        protected Bitmap doInBackground(Void... params) {
            return decodeFrame(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showFrame(bitmap);
        }

        public void setFrameTime(long frameTime) {
            this.frameTime = frameTime;
        }

        public void setRetriever(MediaMetadataRetriever retriever) {
            this.retriever = retriever;
        }

        public void setFrameIndex(int frameIndex) {
            this.frameIndex = frameIndex;
        }

        protected Bitmap decodeFrame(Void... params) {
            // The cast applies to frameTime before multiplying, so the position is worked out in
            // int. Example: spacing 800 and index 3 give 2400.
            return VideoThumbnails.compressBitmap(VideoThumbnails.getFrameAt(retriever,
                    (int) frameTime * frameIndex));
        }

        protected void showFrame(Bitmap result) {
            super.onPostExecute(result);
            // A frame is dropped when the list was cleared by reset, no longer has that index, or
            // now belongs to another draft.
            if (draft == video && imageViews != null && frameIndex < imageViews.size()) {
                ImageView imageView = imageViews.get(frameIndex);
                if (imageView != null) {
                    ImageFadeUtils.fadeIn(imageView, result);
                }
            }
        }
    }
}
