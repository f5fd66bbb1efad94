/*
 * Keeps one shared state for the video being published: the draft, a list of sampled preview
 * frames, the chosen cover time and two listeners. prepareFrames samples four frames in the
 * background and then notifies the CoverCallback, while selectFrame, setCoverFromFile and
 * applyCover each replace the draft's cover. showCoverIn sizes an ImageView to the cover's aspect
 * ratio. upload stores the draft and relays the uploader's events to uploadCallback, writing each
 * returned address into the draft. Most frame and cover methods read the draft, so it must be set
 * through setSource or upload first, and reset clears everything before the next video.
 */
package com.selnevo.amaze.module.upload.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.model.upload.QiniuUploader2;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.threading.ThreadPools;
import com.selnevo.support.ui.util.ImageFadeUtils;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.VideoThumbnails;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 视频封面管理器
 */
public class CoverManager {

    /**
     * Receives the events that upload relays; retry also reports an error to it when no draft is
     * held.
     */
    private QiniuUploader2.UploadListener uploadCallback;

    public void setUploadCallback(QiniuUploader2.UploadListener uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public static class CoverFrame {
        public int time; // position in milliseconds
        public Bitmap thumbnail;
    }

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile CoverManager instance;

    private VideoDraft source;

    /**
     * Becomes true only in the upload error callback and false again only in reset.
     */
    private boolean finished = false;

    private List<CoverFrame> frames;
    /**
     * Time in milliseconds of the chosen frame; -2 marks a cover from elsewhere and matches no
     * sampled frame, because sampled times are never negative.
     */
    private int selectedTime;

    private CoverCallback listener;

    public static CoverManager getInstance() {
        if (instance == null) {
            synchronized (CoverManager.class) {
                if (instance == null) {
                    instance = new CoverManager();
                }
            }
        }
        return instance;
    }

    private CoverManager() {

    }

    /**
     * Deletes the draft's file only when FileUtils reports it as temporary, and cancels its upload
     * by path, then drops frames, listeners and the flag so the singleton can serve the next
     * video.
     */
    public void reset() {
        if (source != null && source.getPath() != null) {
            // 删除临时文件
            if (FileUtils.isTempFile(source.getPath())) {
                FileUtils.deleteFile(source.getPath());
            }
            // 取消上传
            QiniuUploader2.getInstance().cancel(source.getPath());
        }
        source = null;
        clearFrames();
        frames = null;
        listener = null;
        uploadCallback = null;
        finished = false;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setListener(CoverCallback listener) {
        this.listener = listener;
    }

    /**
     * @return Selected frame index, based on zero.
     * -1 if none selected
     */
    public int getSelectedIndex() {
        // Matches by time rather than by a stored index, so after the frames are regenerated, or
        // after a custom cover sets -2, the result is -1.
        if (frames != null) {
            for (int i = 0; i < frames.size(); i++) {
                if (selectedTime == frames.get(i).time) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Re-runs upload with the same draft, which registers a fresh uploader listener; without a
     * draft the caller is told of an error with a null address.
     */
    public void retry() {
        if (source != null) {
            upload(source);
        } else if (uploadCallback != null) {
            uploadCallback.onError(null);
        }
    }

    /**
     * 上传信息是否已经缓存
     *
     * @return true 已缓存
     */
    public boolean isUploadCached() {
        return source != null ? QiniuUploader2.getInstance().isDone(source.getPath()) : false;
    }

    /**
     * 应用自定义的封面
     *
     * @param custom 自定义封面
     */
    public void applyCover(Bitmap custom) {
        // A null or recycled bitmap leaves the old cover in place, yet selectedTime still becomes
        // -2, so no frame reports as selected.
        if (custom != null && !custom.isRecycled()) {
            source.setCover(custom);
        }
        selectedTime = -2;
    }

    /**
     * 异步加载缩略图, 不阻塞后续操作
     */
    public void prepareFrames(final Context context) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Four frames, one from each quarter of the video.
                int count = 4;
                generateFrames(context, count);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread once sampling ends; true tells the listener that the
                // preview frames changed rather than the cover.
                if (listener != null) {
                    listener.onCoverChanged(true);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutorService());
    }

    private void generateFrames(Context context, int count) {
        if (source == null) {
            return;
        }
        // The list is reused across calls and emptied by clearFrames, so the loop below always
        // fills it from zero.
        if (frames == null) {
            frames = new ArrayList<>();
        }

        clearFrames();

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // If the path can't be opened, the retriever is released and the frame list stays
            // empty.
            retriever.setDataSource(source.getPath());
        } catch (Exception e) {
            VideoThumbnails.release(retriever);
            return;
        }
        int duration = Integer.valueOf(retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION));

        // pick one random frame from each equal part of the video
        int interval = duration / count;
        Random r = new Random();
        while (frames.size() < count) {
            CoverFrame frame = new CoverFrame();
            // Each frame lands in its own slice: a 10000 ms video gives an interval of 2500, so
            // the frame added when the list holds two gets a time from 5000 to 7499.
            frame.time = r.nextInt(interval) + frames.size() * interval;
            frames.add(frame);
        }

        for (int i = 0; i < frames.size(); i++) {
            CoverFrame frame = frames.get(i);
            // A negative time takes the default frame; otherwise the frame at that millisecond is
            // extracted, and either is scaled.
            Bitmap thumbnail = VideoThumbnails.scaleThumbnail(frame.time < 0 ?
                    VideoThumbnails.getDefaultFrame(source.getPath()) :
                    VideoThumbnails.extractFrame(retriever, frame.time));

            frame.thumbnail = VideoThumbnails.roundCorners(thumbnail,
                    DensityUtils.dpToPx(context, 4));
            // Only the rounded result is stored on the frame; the scaled bitmap is recycled here.
            thumbnail.recycle();
        }
        VideoThumbnails.release(retriever);
    }

    public void setCoverFromFile(final String filePath) {
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                Bitmap cover = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // The draft video supplies the target size, and filePath, passed as params[0], is
                // the image decoded to that size.
                if (FileUtils.fileExists(source.getPath())) {
                    try {
                        retriever.setDataSource(source.getPath());
                        String videoWidthStr = retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        String videoHeightStr = retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        int videoWidth = Integer.valueOf(videoWidthStr);
                        int videoHeight = Integer.valueOf(videoHeightStr);
                        String rotationStr = retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                        int rotation = Integer.valueOf(rotationStr);
                        // For example, a 1920x1080 video with rotation 90 is treated as 1080x1920.
                        if (rotation == 90 || rotation == 270) {
                            //如果视频有旋转角度，交换width与height
                            int temp = videoWidth;
                            videoWidth = videoHeight;
                            videoHeight = temp;
                        }
                        cover = VideoThumbnails.decodeScaled(params[0], videoWidth, videoHeight);
                    } catch (Exception e) {
                        // Video info could not be read; no cover is set.
                    }
                }
                VideoThumbnails.release(retriever);
                return cover;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Only a usable bitmap replaces the cover; on failure the cover and the selection
                // stay as they were and no callback fires.
                if (bitmap != null && !bitmap.isRecycled()) {
                    selectedTime = -2;
                    source.setCover(bitmap);
                    if (listener != null) {
                        listener.onCoverChanged(false);
                    }
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutorService(), filePath);
    }

    public void selectFrame(final int index) {
        // Indices at or past the end of the list are ignored before any background work starts.
        if (frames == null || index >= frames.size()) {
            return;
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                CoverFrame frame = frames.get(index);
                // selectedTime is updated first, then the cover is loaded from the video file at
                // that time instead of reusing the preview thumbnail.
                selectedTime = frame.time;
                if (frame.time < 0) {
                    source.setCover(VideoThumbnails.getDefaultFrame(source.getPath()));
                } else {
                    source.setCover(VideoThumbnails.getFrameAt(source.getPath(), frame.time));
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) {
                    listener.onCoverChanged(false);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutorService());
    }

    public void showFrames(List<ImageView> views) {
        if (views == null || frames == null) {
            return;
        }
        // Views beyond the frame count are left untouched, and frames beyond the view count are
        // not shown.
        for (int i = 0; i < views.size(); i++) {
            if (i < frames.size()) {
                ImageFadeUtils.fadeIn(views.get(i), frames.get(i).thumbnail);
            }
        }
    }

    public void showCoverIn(final ImageView imageView) {
        if (source != null && source.getCover() != null && imageView != null) {
            // A width of 0 means the view hasn't been laid out yet, so sizing waits for the first
            // layout pass and then removes its listener so that it runs once.
            if (imageView.getWidth() == 0) {
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Below API level 16 only the older removal method name exists.
                                if (Build.VERSION.SDK_INT < 16) {
                                    imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                } else {
                                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }

                                fitViewToVideo(imageView);
                            }
                        });
            } else {
                fitViewToVideo(imageView);
            }
        }
    }

    /**
     * Fit image view.
     * Expect match parent horizontally and scale vertically.
     *
     * @param imageView target view
     */
    private void fitViewToVideo(ImageView imageView) {
        if (source != null && source.getCover() != null && imageView != null) {
            int coverWidth = source.getCover().getWidth();
            int coverHeight = source.getCover().getHeight();

            int viewWidth = imageView.getWidth();
            // Height follows the cover's aspect ratio, capped at the view width: a 1080-wide view
            // with a 1920x1080 cover gets 607, while a 1080x1920 cover would give 1920 and is
            // capped to 1080.
            int viewHeight = viewWidth * coverHeight / coverWidth;
            if (viewHeight > viewWidth) {
                // expect vertical video
                viewHeight = viewWidth;
            }
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.height = viewHeight;
            imageView.setLayoutParams(lp);
            imageView.setImageBitmap(source.getCover());
        }
    }

    public interface CoverCallback {
        void onCoverChanged(boolean byPreview);
    }

    public VideoDraft getSource() {
        return source;
    }

    /**
     * The draft is stored before the upload starts so the callbacks can write addresses into it;
     * reset and isUploadCached address this upload by the same path.
     */
    public void upload(VideoDraft draft) {
        setSource(draft);
        QiniuUploader2.getInstance().upload(
                draft.getPath(), "mp4", draft.getPath(), new QiniuUploader2.UploadListener() {
                    @Override
                    public void onSuccess(String url) {
                        // reset may have cleared the draft before a result arrives, so it is
                        // checked before the address is saved.
                        if (source != null) {
                            source.setAddress(url);
                        }
                        if (uploadCallback != null) {
                            uploadCallback.onSuccess(url);
                        }
                    }

                    @Override
                    public void onProgress(String address, float progress) {
                        if (source != null && address != null) {
                            source.setAddress(address);
                        }
                        if (uploadCallback != null) {
                            uploadCallback.onProgress(address, progress);
                        }
                    }

                    @Override
                    public void onRemainingTime(int remainingTime) {
                        if (uploadCallback != null) {
                            uploadCallback.onRemainingTime(remainingTime);
                        }
                    }

                    @Override
                    public void onError(String address) {
                        finished = true;
                        if (uploadCallback != null) {
                            uploadCallback.onError(address);
                        }
                    }
                });
    }

    public void setSource(VideoDraft source) {
        this.source = source;
    }

    /**
     * Empties the list but keeps the object, which lets generateFrames refill it from zero.
     */
    public void clearFrames() {
        if (frames != null) {
            for (int i = 0; i < frames.size(); i++) {
                CoverFrame frame = frames.get(i);
            }
            frames.clear();
        }
    }
}
