/*
 * Lets the user cut a section out of a video draft before upload by dragging two thumbs over a
 * scrolling strip of frames. The draft comes from the extra data, and a VideoProcessPresenter is
 * created for it. Events on the bus deliver video info, cover bitmaps and the finished trim to the
 * @Subscribe methods. Screen positions become seconds through duration, scaledWidth and the
 * horizontal scroll. The same math drives the time labels, the playback marker and the range that
 * next() posts when processing starts. The processing flag locks the thumbs, the play and pause
 * buttons and next() until onFinishTrimVideo clears it.
 */
package com.selnevo.amaze.module.upload;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.event.VideoEvent;
import com.selnevo.amaze.model.media.VideoDraft;
import com.selnevo.amaze.module.upload.event.ProcessVideoChangeCoverEvent;
import com.selnevo.amaze.module.upload.event.ProcessVideoDoneEvent;
import com.selnevo.amaze.module.upload.event.ProcessVideoEvent;
import com.selnevo.amaze.module.upload.event.ProcessVideoInfoEvent;
import com.selnevo.amaze.module.upload.event.ProcessVideoThumbUpEvent;
import com.selnevo.amaze.module.upload.helper.VideoThumbnailLoader;
import com.selnevo.amaze.widgets.CustomHorizontalScrollView;
import com.selnevo.support.ui.util.ImageFadeUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.util.VideoThumbnails;
import com.selnevo.support.video.TimeFormatter;
import com.selnevo.support.video.VideoHost;
import com.selnevo.support.video.VideoPlayerController;
import com.selnevo.support.video.VideoPlayerProvider;
import com.squareup.otto.Subscribe;

import java.io.File;

public class ProcessVideoActivity extends BaseActivity {
    /**
     * Number of frames the thumbnail loader is asked for in onVideoInfo.
     */
    private static int frameCount = 7;
    /**
     * Also sets the timeline scale: scaledWidth is the screen width times the seconds divided by
     * this value, so when not clamped one screen width covers 600 seconds. For example, a 1200 s
     * video on a 1080 px screen gives 1080 * 1200 / 600 = 2160 px.
     */
    private static int thumbWidth = 600;

    /**
     * Full pixel width of the scrollable timeline, never below screenWidth once set. It stays 0
     * until onVideoInfo, and pixelToSeconds returns 0 while it does.
     */
    private int scaledWidth;
    private int screenWidth;
    @BindView(R.id.scroll_view) CustomHorizontalScrollView scrollView;
    @BindView(R.id.video_view) ViewGroup videoView;
    @BindView(R.id.frame_container) LinearLayout frameContainer;
    @BindView(R.id.processing_view) View processView;
    @BindView(R.id.processing_info) TextView infoView;
    @BindView(R.id.progress_view) View progressView;

    @BindView(R.id.start_mask) View startMask;
    @BindView(R.id.start_thumb) View startThumbView;
    @BindView(R.id.end_mask) View endMask;
    @BindView(R.id.end_thumb) View endThumbView;
    @BindView(R.id.start_time) TextView startTimeText;
    @BindView(R.id.end_time) TextView endTimeText;
    @BindView(R.id.duration) TextView durationText;
    @BindView(R.id.cover_image) ImageView coverImage;
    @BindView(R.id.pause_button) ImageButton pauseButton;
    @BindView(R.id.play_button) ImageButton playButton;
    /**
     * Video length in whole seconds, truncated from the milliseconds in ProcessVideoInfoEvent.
     */
    private long duration = 0;
    /**
     * Counts progress callbacks since playback last stopped, so the marker stays hidden for the
     * first six; it is reset to 0 wherever playback is stopped or fails.
     */
    private int progressDelay = 0;

    private Handler handler = new Handler();
    /**
     * Set while a trim runs; drags, the play and pause buttons and next() do nothing while it is
     * true.
     */
    private boolean processing;
    private VideoDraft mediaItem;
    private Bitmap coverBitmap;
    /**
     * Left margin of the start thumb in pixels from the screen's left edge.
     */
    private int startOffset;
    /**
     * Right margin of the end thumb in pixels from the screen's right edge, so the selected span
     * is screenWidth - startOffset - endOffset.
     */
    private int endOffset;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaItem = (VideoDraft) getExtraData();
        // Without a draft the screen has nothing to trim, so it closes before inflating the
        // layout.
        if (null == mediaItem || !(mediaItem instanceof VideoDraft)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_process_video);
        ButterKnife.bind(this);

        // Returning true consumes ACTION_DOWN, which keeps MOVE and UP events coming to the thumb
        // for the rest of the drag.
        startThumbView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onThumbDrag(v, event);
                return true;
            }
        });
        endThumbView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onThumbDrag(v, event);
                return true;
            }
        });

        // Scrolling shifts which seconds sit under the thumbs, so the labels are recomputed from
        // the unchanged offsets, and playback is stopped with the same event the pause button
        // posts.
        scrollView.setCustomOnScrollListener(new CustomHorizontalScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                updateTimeLabels(startOffset, endOffset);
                progressView.setVisibility(View.GONE);
                progressDelay = 0;
                getBus().post(new VideoEvent(1, null));
                setupPlayButtons();
            }

            @Override
            public void onScrollStopped() {
                // Once scrolling settles, posts the new start time in milliseconds, as releasing
                // the start thumb does.
                getBus().post(new ProcessVideoThumbUpEvent(pixelToSeconds(startOffset) * 1000));
            }
        });

        VideoThumbnailLoader.getInstance().reset();
        // Zero offsets put the thumbs at both screen edges, so the selection starts as the whole
        // visible strip.
        startOffset = 0;
        endOffset = 0;
        new VideoProcessPresenter(this, mediaItem);
        getBus().post(new ProcessVideoThumbUpEvent(-1));
    }

    /**
     * Moves a thumb to follow the finger and resizes its mask, keeping the start thumb left of the
     * end thumb. Raw X is in screen coordinates, and half the thumb width is subtracted so the
     * finger sits on the thumb's centre.
     */
    private void onThumbDrag(View thumbView, MotionEvent event) {
        if (processing) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
        int x = (int) event.getRawX();

        // 修改 Thumb View 与 mask 的宽度
        if (thumbView == startThumbView) {
            // The start thumb's right edge may not pass the end thumb's left edge; for example, an
            // end thumb at 800 px and a 40 px start thumb cap the margin at 760.
            int maxLeftMargin = endThumbView.getLeft() - startThumbView.getWidth();
            x -= startThumbView.getWidth() / 2;
            if (x > maxLeftMargin) {
                x = maxLeftMargin;
            }
            if (x < 0) {
                x = 0;
            }
            params.leftMargin = x;
            setViewWidth(startMask, x);
            updateTimeLabels(x, -1);
        } else {
            // The end thumb's left edge may not pass the start thumb's right edge.
            int minLeftWidth = startThumbView.getRight();
            x -= endThumbView.getWidth() / 2;
            if (x < minLeftWidth) {
                x = minLeftWidth;
            }
            // Turns the left position into a distance from the right edge; with a 1080 px screen,
            // x = 900 and a 40 px thumb, the right margin is 140.
            int margin = screenWidth - x - endThumbView.getWidth();
            if (margin < 0) {
                margin = 0;
            }
            params.rightMargin = margin;
            setViewWidth(endMask, margin);
            // -1 tells updateTimeLabels to leave that side's offset and label unchanged.
            updateTimeLabels(-1, margin);
        }

        thumbView.setLayoutParams(params);

        // Release stops playback so the next play starts from the new range; only the start thumb
        // reports its new time.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            progressView.setVisibility(View.GONE);
            progressDelay = 0;
            getBus().post(new VideoEvent(1, null));
            setupPlayButtons();
            if (thumbView == startThumbView) {
                getBus().post(new ProcessVideoThumbUpEvent(pixelToSeconds(startOffset) * 1000));
            }
        }
    }

    /**
     * 屏幕像素 - 秒的转换
     */
    private int pixelToSeconds(int value) {
        // Adds the scroll position to a screen pixel and scales by duration / scaledWidth. With a
        // 1200 s video, scaledWidth 2160, scrollX 500 and value 100, the result is 1200 * 600 /
        // 2160 = 333 seconds. The product is computed as a long because duration is long.
        return scaledWidth == 0 ? 0 : (int) (duration * (scrollView.getScrollX() + value) / scaledWidth);
    }

    /**
     * 设置界面组件的宽度
     */
    private void setViewWidth(View v, int width) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = width;
        v.setLayoutParams(params);
    }

    /**
     * 更新时间标签
     */
    private void updateTimeLabels(int start, int end) {
        // Until onVideoInfo sets scaledWidth only the offsets are stored, since every label divides by it.
        if (scaledWidth == 0) {
            if (start >= 0) startOffset = start;
            if (end >= 0) endOffset = end;
            return;
        }
        if (start >= 0) {
            startOffset = start;
            long startTime = duration * (scrollView.getScrollX() + start) / scaledWidth;
            startTimeText.setText(TimeFormatter.format((int) startTime));
        }
        if (end >= 0) {
            endOffset = end;
            // The end label's pixel is the end thumb's right edge, screenWidth - end, shifted by
            // the scroll.
            long endTime = duration * (screenWidth - end + scrollView.getScrollX()) / scaledWidth;
            endTimeText.setText(TimeFormatter.format((int) endTime));
        }
        // Length of the selection. With duration 60, scaledWidth 1080, a 1080 px screen and
        // offsets 108 and 216, this is (1080 - 324) * 60 / 1080 = 42 seconds, shown as 0 minutes
        // and 42 seconds. The local variable hides the field.
        long duration = this.duration * (screenWidth - endOffset - startOffset) / scaledWidth;
        long minutes = duration / 60;
        long seconds = duration % 60;
        durationText.setText(ResourceUtils.getString(this, R.string.all_time) + minutes + ResourceUtils.getString(this, R.string.min) + seconds + ResourceUtils.getString(this, R.string.sec));
    }

    /**
     * 设置播放及暂停的按钮
     */
    private void setupPlayButtons() {
        // Resets to the stopped state and rebinds both click handlers; it is called on resume and
        // whenever a drag or scroll stops playback.
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!processing) {
                    pauseButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    getBus().post(new VideoEvent(1, null));
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!processing) {
                    pauseButton.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    // A VideoEvent carrying a provider starts playback in videoView with a new
                    // controller that shows coverImage and plays the draft's file.
                    VideoEvent event = new VideoEvent(1, new VideoPlayerProvider() {
                        @Override
                        public ViewGroup getVideoContainer() {
                            return videoView;
                        }

                        /**
                         * 视频相关协助初始化
                         */
                        @Override
                        public VideoPlayerController createPlayer(VideoHost host) {
                            final VideoPlayerController ctrl = new VideoPlayerController();
                            ctrl.setCoverView(coverImage);
                            ctrl.setVideoUrl(mediaItem.getPath());
                            ctrl.setPlaybackListener(new VideoPlayerController.VideoPlaybackListener() {
                                @Override
                                public void onPlaybackStarted() {
                                }

                                @Override
                                public void onSeekTo(int msec) {

                                }

                                @Override
                                public void onError(int what) {
                                    progressView.setVisibility(View.GONE);
                                    progressDelay = 0;
                                }

                                @Override
                                public void onCompletion() {
                                }

                                @Override
                                public void onRelease() {
                                }

                                @Override
                                public void onBufferingStart() {

                                }

                                @Override
                                public void onPrepared() {

                                }

                                /**
                                 * 播放进度
                                 */
                                @Override
                                public void onProgressUpdate(int ms, int duration) {
                                    // Maps playback time onto the strip between the thumbs. With
                                    // startOffset and endOffset 100, a 1080 px screen and a 10 px
                                    // marker, x is 110 and padding is 860, so halfway through the
                                    // range the marker sits at 110 + 430 = 540.
                                    int startMS = pixelToSeconds(startOffset) * 1000;
                                    int endMS = pixelToSeconds(screenWidth - endOffset) * 1000;

                                    int offset = ms - startMS;
                                    if (offset < 0) {
                                        offset = 0;
                                    }
                                    int total = endMS - startMS;
                                    int x = startOffset + progressView.getWidth();
                                    int padding = screenWidth - endOffset - startOffset - progressView.getWidth() * 2;
                                    // A zero or negative range leaves the marker at the start.
                                    int progressX = total > 0 ? x + padding * offset / total : x;
                                    // The marker is shown from the seventh update on, after
                                    // progressDelay has counted up to 6.
                                    if (progressDelay > 5) {
                                        progressView.setVisibility(View.VISIBLE);
                                    } else {
                                        progressDelay++;
                                    }

                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
                                    params.leftMargin = progressX;
                                    progressView.setLayoutParams(params);

                                    // Playback stops itself at the end thumb's time, so only the
                                    // selected range plays.
                                    if (ms >= endMS) {
                                        ctrl.pause();
                                    }
                                }
                            });
                            return ctrl;
                        }

                        @Override
                        public void onDetach() {
                        }
                    });
                    // Playback begins at the start thumb's time.
                    event.setSeekMSec(pixelToSeconds(startOffset) * 1000);
                    getBus().post(event);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupPlayButtons();
        // Reattaches thumbnail views to the frame container, which onVideoInfo also does after
        // loading starts.
        VideoThumbnailLoader.getInstance().attachTo(frameContainer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground, with the same event the pause
        // button posts.
        getBus().post(new VideoEvent(1, null));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending showProcessProgress steps so the 100 ms chain does not keep running after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initLeftButton(ImageButton button) {
        super.initLeftButton(button);
        button.setImageResource(R.drawable.btn_blue_back);
    }

    @Override
    protected void hideRightButton(ImageButton button) {
        super.hideRightButton(button);
        button.setImageResource(R.drawable.btn_white_next);
        // INVISIBLE hides the button but keeps its layout space.
        button.setVisibility(View.INVISIBLE);
    }

    /**
     * 进度条样式，真假数据
     */
    private void showProcessProgress(final int progress) {
        ViewGroup.LayoutParams params = processView.getLayoutParams();
        // The bar width is a percentage of the screen width, for example 1080 * 40 / 100 = 432 px.
        // Each tick adds 1, so climbing from 0 to 95 takes about 9.5 seconds.
        params.width = screenWidth * progress / 100;
        processView.setLayoutParams(params);
        if (progress == 100) {
            infoView.setText("");
        } else {
            infoView.setText(ResourceUtils.getString(this, R.string.info_processing));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Holds at 95 until processing is cleared, then ends at 100, which stops the
                    // 100 ms chain.
                    if (!processing) {
                        showProcessProgress(100);
                    } else {
                        if (progress < 95) {
                            showProcessProgress(progress + 1);
                        } else {
                            showProcessProgress(progress);
                        }
                    }
                }
            }, 100);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.process_video_activity);
    }

    @OnClick
    public void next() {
        if (processing) return;
        // Converts both thumbs to seconds; both the whole video and the selection must be at least
        // 10 seconds long.
        int start = pixelToSeconds(startOffset);
        int end = pixelToSeconds(screenWidth - endOffset);
        if (duration < 10 || end - start < 10) {
            toast(R.string.video_duration_short);
            return;
        }
        // Set before anything is posted so the thumbs and buttons lock at once;
        // showProcessProgress then starts its 100 ms chain from 0.
        processing = true;
        showProcessProgress(0);
        getBus().post(new VideoEvent(1, null));
        // Start and end are in seconds, measured with the current scroll position.
        getBus().post(new ProcessVideoEvent(this, mediaItem, start, end, (int) duration));
    }

    /**
     * 视频信息
     */
    @Subscribe
    public void onVideoInfo(ProcessVideoInfoEvent e) {
        // The event's duration is in milliseconds; the field keeps whole seconds, while the loader
        // gets the millisecond value.
        duration = e.getDuration() / 1000;
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        VideoThumbnailLoader.getInstance().loadThumbnails(this, mediaItem, frameCount, thumbWidth, screenSize.x, e.getRetriever(), (int) e.getDuration());
        // Integer math gives short videos a width under one screen, for example 60 s on 1080 px
        // gives 108. That is raised to 1080, so the strip always fills the screen.
        scaledWidth = screenSize.x * (int) duration / thumbWidth;
        screenWidth = screenSize.x;
        if (scaledWidth < screenWidth) {
            scaledWidth = screenWidth;
        }
        // Offsets stored while scaledWidth was 0 are now turned into labels.
        updateTimeLabels(startOffset, endOffset);
        VideoThumbnailLoader.getInstance().attachTo(frameContainer);
    }

    /**
     * 封面
     */
    @Subscribe
    public void onCoverChanged(ProcessVideoChangeCoverEvent e) {
        // The first cover fades in; later ones replace the image directly.
        if (null != coverBitmap) {
            coverImage.setImageBitmap(e.getCover());
        } else {
            ImageFadeUtils.fadeIn(coverImage, e.getCover());
        }
        coverBitmap = e.getCover();
    }

    /**
     * 视频剪辑完成
     */
    @Subscribe
    public void onFinishTrimVideo(ProcessVideoDoneEvent event) {
        // A null video means processing failed; the flag is cleared so the progress chain ends at
        // 100 and the controls work again.
        if (null != event.getVideo()) {
            File f = new File(event.getVideo().getPath());
            // If the trimmed file is missing, the screen closes without setting a result.
            if (!f.exists()) {
                toast(R.string.file_failed);
                finish();
                return;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(event.getVideo().getPath());
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            VideoThumbnails.release(retriever);
            processing = false;
            // The trimmed draft goes back to the caller as extra data with RESULT_OK, and the
            // thumbnail loader is reset before closing.
            setExtraData(event.getVideo());
            setResult(RESULT_OK);
            VideoThumbnailLoader.getInstance().reset();
            finish();
        } else {
            toast(R.string.process_failed);
            processing = false;
        }
    }
}
