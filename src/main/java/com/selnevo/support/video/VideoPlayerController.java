/*
 * Binds one VideoHost player to optional UI views (seek bar, loading and cover views, current and
 * total time labels) and forwards player events to a single VideoPlaybackListener. setPlayer
 * installs the info, completion, error and prepared callbacks. When the player reports rendering
 * start or buffering end, the controller hides the cover and loading views, applies any pending
 * seek and starts a Handler loop. That loop reads position and duration every 200 ms into the seek
 * bar, labels and listener. Dragging the seek bar seeks the player when the drag ends. release
 * drops the player, the views and the listener and stops the loop, so setPlayer and the view
 * setters have to be called again before the controller does anything.
 */
package com.selnevo.support.video;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.TextView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayerController {
    /**
     * Delay in milliseconds between progress refreshes while playing.
     */
    private static int PROGRESS_INTERVAL_MS = 200;
    private static int MSG_UPDATE_PROGRESS = 1;
    private VideoPlaybackListener listener;
    private VideoHost player;
    private SeekBar seekBar;
    private View loadingView;
    private View coverView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private String videoUrl;
    // pending seek position
    private int pendingSeekPosition = 0;

    /**
     * True while a progress message is queued. startProgressUpdates checks it so repeated calls
     * keep a single refresh loop instead of stacking several.
     */
    private boolean progressScheduled = false;
    private Handler progressHandler;

    // seek bar progress when the user started dragging
    private int seekStartProgress = -1;


    /**
     * True only when both a player and a URL are set; release clears both.
     */
    public boolean isReady() {
        return player != null && videoUrl != null;
    }
    /**
     * Callbacks the controller forwards. onProgressUpdate gets the player's raw millisecond
     * values, while onSeekTo gets whole seconds (seek bar progress divided by 1000).
     */
    public interface VideoPlaybackListener{
        public void onBufferingStart();
        public void onPlaybackStarted();
        public void onProgressUpdate(int current,int total);
        public void onError(int errorCode);
        public void onCompletion();
        public void onPrepared();
        public void onSeekTo(int position);
        public void onRelease();
    }

    /**
     * Copies the URL, seek bar range and position, label text and drag start from another
     * controller; each view is copied only when both controllers have it, and a null source is
     * ignored. The player is not copied, so the refresh loop restarts only if this controller's
     * own player is already playing.
     */
    public void copyStateFrom(VideoPlayerController from) {
        if (from == null) {
            return;
        }

        videoUrl = from.videoUrl;
        if (from.seekBar != null && seekBar != null) {
            seekBar.setMax(from.seekBar.getMax());
            seekBar.setProgress(from.seekBar.getProgress());
        }
        if (from.currentTimeView != null && currentTimeView != null) {
            currentTimeView.setText(from.currentTimeView.getText());
        }
        if (from.totalTimeView != null && totalTimeView != null) {
            totalTimeView.setText(from.totalTimeView.getText());
        }

        seekStartProgress = from.seekStartProgress;

        if (player != null && player.isPlaying()) {
            startProgressUpdates();
        }
    }

    public boolean isPlaying() {
        return player == null ? false : player.isPlaying();
    }

    public void setLoadingView(View view) {
        loadingView = view;
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    /**
     * Integer division truncates to whole seconds, e.g. 65400 ms gives 65; -1 means there is no
     * player.
     */
    public int getCurrentPositionSeconds() {
        return player != null ? player.getCurrentPosition() / 1000 : -1;
    }

    /**
     * Detaches and releases the player, drops every view, then cancels queued refresh messages.
     * Only after that is the listener told, once, and dropped, so no further events reach it.
     */
    public void release() {
        videoUrl = null;
        if (player != null) {
            player.setOnClickListener(null);
            player.release();
            player = null;
        }
        seekBar = null;
        currentTimeView = null;
        totalTimeView = null;
        coverView = null;
        loadingView = null;

        // Removing queued messages before nulling the handler keeps a pending refresh from running
        // after release.
        if (progressHandler != null) {
            progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }
        progressHandler = null;
        progressScheduled = false;

        seekStartProgress = -1;

        if(listener != null){
            listener.onRelease();
            listener = null;
        }
    }

    /**
     * Puts the views back to their idle look (loading hidden, cover visible) and pauses the
     * player; the completion callback uses it after stopping.
     */
    public void showPausedState() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (coverView != null) {
            coverView.setVisibility(View.VISIBLE);
        }
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Creates the handler lazily on first use, then posts one immediate message unless one is
     * already queued. Each message refreshes the progress and re-posts itself after
     * PROGRESS_INTERVAL_MS only while the player is still playing. The loop therefore ends on its
     * own after pause or stop, and play, resume or the info callback must start it again.
     */
    private void startProgressUpdates() {
        if (progressHandler == null) {
            progressHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == MSG_UPDATE_PROGRESS && player != null) {
                        updateProgress();
                        // Cleared before deciding whether to reschedule, so that once playback has
                        // stopped a later startProgressUpdates call is free to post again.
                        progressScheduled = false;

                        if (player.isPlaying() && progressHandler != null) {
                            progressScheduled = true;
                            progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, PROGRESS_INTERVAL_MS);
                        }
                    }
                }
            };
        }

        if (progressHandler != null && !progressScheduled) {
            progressScheduled = true;
            progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        }
    }

    /**
     * The seek bar max is reset to the duration on every tick, so seek bar units stay in
     * milliseconds. The labels divide by 1000 first, e.g. a position of 90500 ms is formatted as
     * 90 seconds.
     */
    private void updateProgress() {
        if (player != null) {
            int total = player.getDuration();
            int current = player.getCurrentPosition();

            if (listener != null) {
                listener.onProgressUpdate(current,total);
            }

            if (seekBar != null) {
                seekBar.setMax(total);
                seekBar.setProgress(current);
            }
            if (currentTimeView != null) {
                currentTimeView.setText(TimeFormatter.format(current / 1000));
            }
            if (totalTimeView != null) {
                totalTimeView.setText(TimeFormatter.format(total / 1000));
            }
        }
    }

    public void setPlaybackListener(VideoPlaybackListener listener){
        this.listener = listener;
    }
    /**
     * Works before or after setPlayer: whichever of the two runs second hands the URL to the
     * player.
     */
    public void setVideoUrl(String url) {
        videoUrl = url;
        if (player != null) {
            player.setVideo(videoUrl);
        }
    }

    /**
     * The callbacks registered here act on the player passed in. The controller's player field is
     * assigned only after all four are installed.
     */
    public void setPlayer(@NonNull final VideoHost player) {
        if (loadingView != null) {
        }

        // The first branch only notifies the listener. The second treats playback as started: it
        // fades the cover, hides the loading view, applies the pending seek and starts the refresh
        // loop.
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                if (what == 701) {//IMediaPlayer.MEDIA_INFO_BUFFERING_START
                    // buffering start
                    if (listener != null) {
                        listener.onBufferingStart();
                    }
                }
                if (what == 3/*IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START */
                        || what == 702 /*IMediaPlayer.MEDIA_INFO_BUFFERING_END*/) {
                    // started
                    if (listener != null) {
                        listener.onPlaybackStarted();
                    }
                    if (coverView != null) {
                        fadeOut(coverView);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    // The pending seek is applied once and then reset to 0, so later buffering-end
                    // events do not jump back; a value of 0 or less means no seek.
                    if (pendingSeekPosition > 0 && player != null) {
                        player.seekTo(pendingSeekPosition);
                        pendingSeekPosition = 0;
                    }

                    // Runs on every such event; the progressScheduled flag stops this from
                    // starting a second loop.
                    startProgressUpdates();
                }
                return true;
            }
        });

        // Stops the player, then restores the cover and pauses through showPausedState, and only
        // then notifies the listener.
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                if (player != null) {
                    player.stop();
                }
                showPausedState();
                if(listener != null){
                    listener.onCompletion();
                }
            }
        });

        // Only the first code is forwarded to the listener; returning true reports the error to
        // the player library as handled.
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int i1) {
                if(listener != null){
                    listener.onError(what);
                }
                return true;
            }
        });

        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mediaPlayer) {
                if(listener!= null){
                    listener.onPrepared();
                }
            }
        });

        // The explicit qualifier is needed because the parameter has the same name as the field.
        VideoPlayerController.this.player = player;

        if (videoUrl != null) {
            player.setVideo(videoUrl);
        }
    }

    /**
     * While the user drags, the current-time label follows the thumb. When the drag ends, a seek
     * is issued only if the position differs from where the drag began. In that case the loading
     * view is shown until the info callback hides it again, and the listener gets the target in
     * seconds.
     */
    public void setSeekBar(@NonNull SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for the programmatic updates made by updateProgress, so the
                // label tracks playback as well as dragging.
                if (currentTimeView != null) {
                    currentTimeView.setText(TimeFormatter.format(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekStartProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null && seekStartProgress != seekBar.getProgress()) {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    player.seekTo(seekBar.getProgress());

                    if(listener != null){
                        listener.onSeekTo(seekBar.getProgress() / 1000);
                    }
                }

                // Reset to -1 so the next drag never compares against a stale start position.
                seekStartProgress = -1;
            }
        });

        this.seekBar = seekBar;
    }

    public void setCurrentTimeView(TextView currentTimeView) {
        this.currentTimeView = currentTimeView;
    }

    public void setTotalTimeView(TextView totalTimeView) {
        this.totalTimeView = totalTimeView;
    }

    /**
     * Only stored here; it is used at the next rendering-start or buffering-end event and should
     * be given in player milliseconds. seekTo is the immediate alternative.
     */
    public void setPendingSeek(int position) {
        this.pendingSeekPosition = position;
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }
    /**
     * The loading view stays visible until the info callback reports that rendering started or
     * buffering ended.
     */
    public void play() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (player != null) {
            player.start();
            startProgressUpdates();
        }
    }

    public void resume() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (player != null) {
            player.start();
            startProgressUpdates();
        }
    }

    /**
     * Fades a visible view from opaque to transparent over 1500 ms and then sets it GONE; clearing
     * the animation first keeps the finished fade from lingering on the view. Views that are not
     * VISIBLE are left alone, so calling this on an already hidden cover does nothing.
     */
    public static void fadeOut(final View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }

        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (view != null) {
                    view.clearAnimation();
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(anim);
    }

    /**
     * Passes 1 when fill is true and 0 otherwise; does nothing without a player.
     */
    public void setFillScreen(boolean fill){
        if(player != null ){
            if(fill){
                player.setAspectRatio(1);
            }else{
                player.setAspectRatio(0);
            }
        }
    }
}
