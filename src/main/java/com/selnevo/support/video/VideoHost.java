/*
 * Plays one video at a time with android.media.MediaPlayer into a TextureView surface, and
 * presents itself to callers as an IMediaPlayer. setVideo creates a fresh player and starts
 * asynchronous preparation. The state moves through IDLE, PREPARING and PREPARED, and becomes
 * STOPPED after stop. Calls that need a prepared player either act at once or are recorded in
 * startWhenPrepared and seekWhenPrepared, then replayed in onPrepared. Every player callback
 * except the size change first compares its player with mediaPlayer, so events from a replaced or
 * released player are dropped. The surface and the player may arrive in either order, and
 * whichever comes second connects them. onMeasure sizes the TextureView from the video size and
 * aspectRatio.
 */
package com.selnevo.support.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The video view: a FrameLayout holding a TextureView that android.media.MediaPlayer draws into.
 * Player events reach the IMediaPlayer listeners with this view as the player. A start before the
 * video is prepared is kept and carried out once it is; so is a seek.
 */
public class VideoHost extends FrameLayout implements IMediaPlayer {
    /**
     * These are the view's own playback states; STOPPED means the player needs prepareAsync again
     * before it can start.
     */
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, STOPPED = 3;

    private final TextureView textureView;
    /**
     * Uses the main looper, so a deferred error report reaches the listeners on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private int state = IDLE;
    private boolean startWhenPrepared;
    /**
     * A pending seek in milliseconds, or -1 when there is none.
     */
    private int seekWhenPrepared = -1;
    /**
     * Reported by the player and 0 until known; onMeasure fits the texture to them.
     */
    private int videoWidth, videoHeight;
    // 0 keeps the video's shape inside the view, 1 stretches it over the whole view
    private int aspectRatio = 0;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    public VideoHost(Context context) {
        super(context);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // The player is detached before the surface is released, so it stops drawing into
                // the surface being freed.
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // true tells the TextureView that it may release the SurfaceTexture now.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /**
     * Drops the current video and prepares the one at path (a URL, a file path or a file URI).
     * A path the player cannot open is reported to the error listener.
     */
    public void setVideo(String path) {
        // Any old player is reset and released first, and the pending start, the pending seek and
        // the size are cleared so they don't carry over to the new video.
        releasePlayer();
        startWhenPrepared = false;
        seekWhenPrepared = -1;
        videoWidth = videoHeight = 0;
        // A null path leaves the view with no player, as after release.
        if (path == null) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                state = PREPARED;
                // The pending seek is issued before the prepared listener runs.
                if (seekWhenPrepared >= 0) {
                    mp.seekTo(seekWhenPrepared);
                    seekWhenPrepared = -1;
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(VideoHost.this);
                }
                // mediaPlayer is checked again because the prepared listener may have called
                // setVideo or release.
                if (startWhenPrepared && mp == mediaPlayer) {
                    startWhenPrepared = false;
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer && onCompletionListener != null) {
                    onCompletionListener.onCompletion(VideoHost.this);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp != mediaPlayer) {
                    // Returning true for a stale player keeps MediaPlayer from going on to call
                    // its completion listener.
                    return true;
                }
                // After an error, start only records a pending start, since the state is then
                // neither PREPARED nor STOPPED.
                state = IDLE;
                startWhenPrepared = false;
                if (onErrorListener != null) {
                    return onErrorListener.onError(VideoHost.this, what, extra);
                }
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer && onInfoListener != null) {
                    return onInfoListener.onInfo(VideoHost.this, what, extra);
                }
                // false tells the player that the info was not handled.
                return false;
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                // requestLayout runs onMeasure again with the new size.
                requestLayout();
            }
        });
        // When there is no surface yet, onSurfaceTextureAvailable attaches it later.
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(path);
            player.prepareAsync();
            state = PREPARING;
        } catch (Exception e) {
            // Reported later, as the player reports its own errors, so no listener runs inside
            // setVideo.
            state = IDLE;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reports only if this player is still the current one; releasePlayer also
                    // removes the posted report.
                    if (player == mediaPlayer && onErrorListener != null) {
                        onErrorListener.onError(VideoHost.this, MEDIA_ERROR_UNKNOWN, 0);
                    }
                }
            });
        }
    }

    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        // Before preparation, the start is remembered. After stop, the player is prepared again,
        // because MediaPlayer cannot start from the stopped state.
        if (state == PREPARED) {
            mediaPlayer.start();
        } else {
            startWhenPrepared = true;
            if (state == STOPPED) {
                state = PREPARING;
                mediaPlayer.prepareAsync();
            }
        }
    }

    public void pause() {
        // Clearing the flag also cancels a start that was requested during preparation.
        startWhenPrepared = false;
        if (mediaPlayer != null && state == PREPARED && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        startWhenPrepared = false;
        if (mediaPlayer != null && state == PREPARED) {
            mediaPlayer.stop();
            state = STOPPED;
        }
    }

    /**
     * Frees the player; the view stays and can take another video through setVideo.
     */
    public void release() {
        releasePlayer();
        startWhenPrepared = false;
        seekWhenPrepared = -1;
    }

    private void releasePlayer() {
        // Cancels a deferred error report of the old player.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            // mediaPlayer is cleared first, so callbacks still queued for this player fail the
            // identity checks.
            mediaPlayer = null;
            player.reset();
            player.release();
        }
        state = IDLE;
    }

    /**
     * In milliseconds.
     */
    public void seekTo(int position) {
        // Outside PREPARED, STOPPED included, the position is kept and applied by the next
        // onPrepared.
        if (mediaPlayer != null && state == PREPARED) {
            mediaPlayer.seekTo(position);
        } else {
            seekWhenPrepared = position;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && state == PREPARED && mediaPlayer.isPlaying();
    }

    /**
     * In milliseconds; 0 until the video is prepared.
     */
    public int getCurrentPosition() {
        return mediaPlayer != null && state == PREPARED ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * In milliseconds; 0 until the video is prepared.
     */
    public int getDuration() {
        return mediaPlayer != null && state == PREPARED ? mediaPlayer.getDuration() : 0;
    }

    /**
     * 0 fits the whole video in the view, keeping its shape; 1 fills the view with it.
     */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Any other aspectRatio value, or an unknown video or view size, leaves the texture at the
        // full measured size.
        if (aspectRatio == 0 && videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            // Fit: the side that would overflow is shrunk, e.g. a 16:9 video in a 4:3 view keeps
            // the full width and gets a lower height.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                // For example, 1920x1080 in an 800x600 view: 1920*600 = 1,152,000 is larger than
                // 800*1080 = 864,000, so height becomes 800*1080/1920 = 450. The long products
                // avoid int overflow.
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        // The TextureView gets exactly the fitted size, and its CENTER gravity centres it, while
        // this view keeps its own measured size.
        textureView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
