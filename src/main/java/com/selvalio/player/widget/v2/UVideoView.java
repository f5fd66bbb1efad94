/*
 * Video widget that wraps a VideoPlayerView in a FrameLayout and decides which URL to play.
 * setVideoPath plays file and rtmp paths directly; for other paths it starts a VideoInfoLoadTask
 * with the app id and stream taken from the path. setVideoInfo chooses the default definition's
 * URL from a loaded UVideoInfo. Every start goes through startPlayback, which replaces the child
 * player view and hands it the decoder, ratio, resume offset, DRM keys and controller.
 * toggleDecoder and toggleDefinition restart at the current position, and player events reach the
 * registered Callback through PlayerEventRelay, which also reads and resets fields here.
 */
package com.selvalio.player.widget.v2;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.selvalio.player.MediaInfo;
import com.selvalio.player.api.UVideoDefinition;
import com.selvalio.player.api.UVideoDrmInfo;
import com.selvalio.player.api.UVideoInfo;
import com.selvalio.player.internal.InnerVideoHttpApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * UVideoView  play player, defined api, adaptation of the old version
 */
public class UVideoView extends FrameLayout {

    public static final String TAG = "UVideoView";

    /**
     * toggleDecoder accepts only these two values; setDecoder stores any int.
     */
    public static final int DECODER_VOD_HW = 0;
    public static final int DECODER_VOD_SW = 1;


    public static final int VIDEO_RATIO_FIT_PARENT = 0;
    public static final int VIDEO_RATIO_WRAP_CONTENT = 1;
    public static final int VIDEO_RATIO_FILL_PARENT = 2;
    public static final int VIDEO_RATIO_MATCH_PARENT = 3;
    public static final int VIDEO_RATIO_16_9_FIT_PARENT = 4;
    public static final int VIDEO_RATIO_4_3_FIT_PARENT = 5;

    /**
     * These fields are package-private because PlayerEventRelay reads them to restart a repeated
     * video. historyOffset is the position that startPlayback resumes from.
     */
    int decoder = DECODER_VOD_SW;
    int ratio = VIDEO_RATIO_FIT_PARENT;
    int historyOffset = 0;

    Uri videoUri;
    UVideoInfo videoInfo;

    /**
     * setVideoInfo caches these DRM keys and startPlayback copies them onto each new player view.
     * They stay until a later info with DRM open replaces them.
     */
    private String drmRkey;
    private String drmXkey;

    /**
     * Created with this view so the relay can reach its fields; startPlayback installs it on each
     * player view.
     */
    private PlayerEventRelay eventListener = new PlayerEventRelay(this);
    Callback callback;

    PlayMode playMode = PlayMode.NORMAL;
    private PlayType playType = PlayType.NORMAL;

    private VideoPlayerView playerView;
    private MediaController mediaController;

    /**
     * Reused list of DefinitionType that getDefinitions returns directly, so callers see later
     * refreshes and clears.
     */
    private List definitions = new ArrayList(4);
    DefinitionType defaultDefinition = DefinitionType.HD;

    public UVideoView(Context context) {
        super(context);
        initPlayerView(context);
    }

    public UVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayerView(context);
    }

    public UVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayerView(context);
    }

    private static String buildUrl(String domain, String path) {
        String schema = "http://";
        if (!domain.startsWith(schema) && !domain.startsWith("https://"))
            domain = schema + domain;
        if (!path.startsWith("/"))
            path = "/" + path;

        return domain + path;
    }

    /**
     * Rebuilds the shared list with one entry per server definition, in the info's sorted order. A
     * null info or an empty list gives just HD. Unknown types map to SD, so two unknown types give
     * two SD entries.
     */
    private List updateDefinitions(UVideoInfo info) {
        definitions.clear();
        if (info == null) {
            definitions.add(DefinitionType.HD);
        } else {
            List<UVideoDefinition> defList = info.getVideoDefinitions();
            if (defList == null || defList.size() == 0) {
                definitions.add(DefinitionType.HD);
            } else {
                for (UVideoDefinition uriVideoDefinition : defList) {
                    definitions.add(DefinitionType.find(uriVideoDefinition.type));
                }
            }
        }
        return definitions;
    }

    private void initPlayerView(Context context) {
        FrameLayout.LayoutParams paramsMatchParent = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        paramsMatchParent.gravity = Gravity.CENTER;
        playerView = new VideoPlayerView(context);
        playerView.setLayoutParams(paramsMatchParent);
        addView(playerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Always builds a fresh VideoPlayerView, removing every current child, then copies the cached
     * keys, offset, decoder, ratio and controller onto it before opening and starting it. Callers
     * that switch streams call stopPlayback(false) first to stop the current player.
     */
    final void startPlayback(String videoPath, int decoder, int ratio, int historyOffset) {
        videoUri = Uri.parse(videoPath);
        removeAllViews();
        playerView = null;
        if (playerView == null) {
            playerView = new VideoPlayerView(getContext());
            FrameLayout.LayoutParams paramsMatchParent = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            paramsMatchParent.gravity = Gravity.CENTER;
            playerView.setLayoutParams(paramsMatchParent);
            addView(playerView);
        }
        playerView.rkey = drmRkey;
        playerView.xkey = drmXkey;
        playerView.historyOffset = historyOffset;
        playerView.decoder = decoder;
        playerView.setRatio(ratio);
        // The controller is reattached on each call because each call replaces the player view.
        playerView.mediaController = mediaController;
        if (mediaController != null)
            playerView.attachMediaController();
        playerView.videoUri = Uri.parse(videoPath);
        playerView.openVideo();
        playerView.requestLayout();
        playerView.invalidate();
        playerView.eventCallback = eventListener;
        playerView.start();
    }

    public boolean canPause() {
        return playerView != null && playerView.canPause();
    }

    public boolean canSeekBackward() {
        return playerView != null && playerView.canSeekBackward();
    }

    public boolean canSeekForward() {
        return playerView != null && playerView.canSeekForward();
    }

    public int getAudioSessionId() {
        return playerView != null ? playerView.getAudioSessionId() : -1;
    }

    public int getBufferPercentage() {
        return playerView != null ? playerView.getBufferPercentage() : 0;
    }

    public int getCurrentPosition() {
        return playerView != null ? playerView.getCurrentPosition() : 0;
    }

    public int getDecoder() {
        return decoder;
    }

    public DefinitionType getDefaultDefinition() {
        return defaultDefinition;
    }

    public List getDefinitions() {
        return definitions;
    }

    public int getDuration() {
        return playerView != null ? playerView.getDuration() : 0;
    }

    public MediaInfo getMediaInfo() {
        // Returns null when no media player is open, for example after stopPlayback has released
        // it.
        return playerView != null && playerView.mediaPlayer != null ? playerView.mediaPlayer.getMediaInfo() : null;
    }

    public PlayMode getPlayModel() {
        return playMode;
    }

    public PlayType getPlayType() {
        return playType;
    }

    public int getRatio() {
        return VIDEO_RATIO_FIT_PARENT;
    }

    public boolean isInPlaybackState() {
        return playerView != null && playerView.isInPlaybackState();
    }

    public boolean isPlaying() {
        return playerView != null && playerView.isPlaying();
    }

    public void pause() {
        if (playerView != null)
            playerView.pause();
    }

    public void registerCallback(Callback callback) {
        this.callback = callback;
    }

    public void release(boolean cleartargetstate) {
        if (playerView != null)
            playerView.release(cleartargetstate);
    }

    public void releaseWithoutStop() {
        if (playerView != null)
            playerView.releaseWithoutStop();
    }

    /**
     * Reopens the current video through openVideo instead of calling start.
     */
    public void resume() {
        if (playerView != null)
            playerView.openVideo();
    }

    public void seekTo(int msec) {
        if (playerView != null)
            playerView.seekTo(msec);
    }

    public void setDecoder(int decoder) {
        this.decoder = decoder;
    }

    public void setHistoryOffset(int historyOffset) {
        this.historyOffset = historyOffset;
    }

    /**
     * Stored so that later startPlayback calls attach it to each new player view. The current
     * view's previous controller is hidden before the swap.
     */
    public void setMediaController(MediaController controller) {
        this.mediaController = controller;
        if (playerView != null) {
            if (playerView.mediaController != null)
                playerView.mediaController.hide();
            playerView.mediaController = controller;
            playerView.attachMediaController();
        }
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    public void setPlayType(PlayType type) {
        this.playType = type;
    }

    public void setRatio(int videoRatio) {
        this.ratio = videoRatio;
        if (playerView != null)
            playerView.setRatio(videoRatio);
    }

    /**
     * Expects videoUri to be set already, for example by setVideoPath, because every branch reads
     * it. A successful info refreshes the definitions. When its DRM is open, the DRM rkey is
     * replaced with InnerVideoHttpApi's current one and both keys are cached. Playback then starts
     * at offset 0 on the default definition's URL, or on videoUri when loading failed or no
     * default exists.
     */
    public void setVideoInfo(UVideoInfo info) {
        String path;
        if (info != null && info.isLoadSuccess()) {
            videoInfo = info;
            //drm信息缓存
            UVideoDrmInfo tempDrm = info.getDrmData();
            if (tempDrm != null && tempDrm.isOpen) {
                tempDrm.rkey = InnerVideoHttpApi.getInstance().rkey;
                drmRkey = tempDrm.rkey;
                drmXkey = tempDrm.xkey;
            }
            String mVideoUri = videoUri.toString();
            //更新清晰度信息
            updateDefinitions(videoInfo);
            //首先判断是否开启了多码率，
            //如果开启了多码率则取默认码率。
            //如果默认码率未找到则取默认列表的第一项。
            //如果均未开启多码率则获取默认的uri。（file:// rtmp://等协议除外【http://, https://】）
            if (videoInfo.getDefaultDefinition() != null) {
                // An unrecognised default type maps to SD through find.
                defaultDefinition = DefinitionType.find(videoInfo.getDefaultDefinition().type);
                path = buildUrl(videoInfo.getDomain(), (videoInfo.getDefaultDefinition()).filePath);
            } else {
                defaultDefinition = DefinitionType.HD;
                path = videoUri.toString();
            }
        } else {
            path = videoUri.toString();
            defaultDefinition = DefinitionType.HD;
        }
        startPlayback(path, decoder, ratio, 0);
    }

    /**
     * Paths with these prefixes skip the cloud lookup. Matching is case-sensitive apart from the
     * two spellings listed, so "Rtmp" still goes to the lookup.
     */
    private static final String[] protocols = {"file", "FILE", "rtmp", "RTMP"};

    public void setVideoPath(String path) {

        //解析参数
        videoUri = Uri.parse(path);
        String appId = videoUri.getHost();
        String ms = videoUri.getPath().startsWith(File.separator)
                ? videoUri.getPath().split(File.separator)[1] : videoUri.getPath();

        //过滤：如果直播或者点播地址为file://或者rtmp://，则加载普通协议播放方式。
        boolean isloadsinglevideo = true;
        // startsWith checks the raw string. A matching path plays at once with the current
        // historyOffset, and its definitions are rebuilt from whatever videoInfo is still cached.
        for (String header : protocols) {
            if (path.startsWith(header)) {
                isloadsinglevideo = false;
                break;
            }
        }

        if (isloadsinglevideo) {
            new VideoInfoLoadTask(this, appId, ms).execute();
        } else {
            String pathurl;
            UVideoInfo videoInfo = this.videoInfo;
            String mVideoUri = videoUri.toString();
            //更新清晰度信息
            updateDefinitions(videoInfo);
            //default
            defaultDefinition = DefinitionType.HD;
            pathurl = videoUri.toString();
            //播放

            startPlayback(pathurl, decoder, this.ratio, historyOffset);
        }
    }

    public void setVolume(float l, float r) {
        if (playerView != null) {
            if (playerView.mediaPlayer != null)
                playerView.mediaPlayer.setVolume(l, r);
        }
    }

    public void start() {
        if (playerView != null)
            playerView.start();
    }

    public void stopPlayback() {
        stopPlayback(true);
    }

    /**
     * With clear set to true, the offset, definitions and videoInfo are also forgotten; with false
     * they are kept so toggles and repeats can restart the same content. Only an existing media
     * player is stopped and released, and only then is event 3 sent through the relay to the user
     * callback.
     */
    public void stopPlayback(boolean clear) {
        if (clear) {
            historyOffset = 0;
            if (definitions != null)
                definitions.clear();
            videoInfo = null;
        }
        if (playerView != null) {
            if (playerView.mediaPlayer != null) {
                playerView.mediaPlayer.stop();
                playerView.mediaPlayer.release();
                playerView.mediaPlayer = null;
                playerView.currentState = 0;
                playerView.targetState = 0;
                if (playerView.eventCallback != null)
                    playerView.eventCallback.onEvent(3, "EVENT_PLAY_STOP");
            }
        }
    }

    public void suspend() {
        if (playerView != null)
            playerView.release(false);
    }

    /**
     * 解码器类型切换api
     */
    public void toggleDecoder(int decoder) {
        // Values other than the two decoder constants are ignored. While playing, the current
        // position is saved so the restart resumes there; otherwise the last historyOffset is
        // reused.
        if (decoder == DECODER_VOD_HW || decoder == DECODER_VOD_SW) {
            this.decoder = decoder;
            if (playerView.isInPlaybackState()) {
                historyOffset = playerView.getCurrentPosition();
                stopPlayback(false);
            }
            startPlayback(videoUri.toString(), this.decoder, ratio, historyOffset);
        }

    }

    /**
     * videoview: support 0. rtmp://....
     * 1. http://domain/(appId)/(mediaStream)
     */
    public void toggleDefinition(DefinitionType definition) {
        // The enum name is matched against server types ignoring case, so FHD matches "fhd".
        // Throws IllegalStateException when videoInfo lacks that type. Without videoInfo or its
        // definitions, the current uri is restarted.
        String videoPath = null;
        if (videoInfo != null && videoInfo.getVideoDefinitions() != null
                && !videoInfo.getVideoDefinitions().isEmpty()) {
            String defType = definition.name();
            List<UVideoDefinition> defs = videoInfo.getVideoDefinitions();
            UVideoDefinition uvd = null;
            for (UVideoDefinition uvdd : defs) {
                if (defType.equalsIgnoreCase(uvdd.type)) {
                    uvd = uvdd;
                    break;
                }
            }
            if (uvd == null) {
                throw new IllegalStateException("toggle definition failure, " + defType + " not found.");
            }
            videoPath = buildUrl(videoInfo.getDomain(), uvd.filePath);
        } else {
            videoPath = videoUri.toString();
        }

        // Saves the position and stops without clearing, so videoInfo and the definitions survive
        // the switch.
        if (playerView.isInPlaybackState()) {
            historyOffset = (int) playerView.getCurrentPosition();
            stopPlayback(false);
        }

        startPlayback(videoPath, this.decoder, ratio, historyOffset);
    }

    /**
     * Of these modes, REPEAT is the one acted on here: PlayerEventRelay restarts the video on
     * event 4.
     */
    public enum PlayMode {
        SINGLE,
        REPEAT,
        NORMAL
    }

    public enum PlayType {
        VOD,
        LIVE,
        NORMAL
    }

    public interface Callback {
        void onEvent(int i, String s);
    }

    /**
     * Defined definition type.
     */
    public enum DefinitionType {

        FHD(0, "fhd"),
        SHD(1, "shd"),
        HD(2, "hd"),
        SD(3, "sd");

        /**
         * index runs from 0 for FHD to 3 for SD; type is the lowercase server name.
         */
        String type;
        int index;


        DefinitionType( int index,String type) {
            this.type = type;
            this.index = index;
        }

        /**
         * Case-insensitive lookup of a server type. A null or unrecognised string returns SD
         * rather than failing.
         */
        public final static DefinitionType find(String type) {

            if ("fhd".equalsIgnoreCase(type))
                return FHD;

            if ("shd".equalsIgnoreCase(type))
                return SHD;

            if ("hd".equalsIgnoreCase(type))
                return HD;

            if ("sd".equalsIgnoreCase(type))
                return SD;

            return SD;
        }

        public final int index() {
            return index;
        }

        public final String type() {
            return type;
        }
    }
}
