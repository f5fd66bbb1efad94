/*
 * Plays one video card inside an inflated layout, with on-screen controls, feel reactions, a
 * dislike-reasons panel, favourites and sharing. The host supplies a Card through setCard;
 * prepareVideo or loadCurrentCard then reaches loadAndPlay. loadAndPlay posts a VideoEvent on the
 * host's Otto bus carrying a VideoPlayerProvider, and the handler of that event calls
 * createController. There the player is configured, and its listener drives the cover, spinner,
 * play/pause buttons, logging and timeline hits. The flags pausedByUser, paused, seekPending,
 * skipFirstFrame and displayedSecond are shared by those callbacks and the user's taps, so the
 * order in which they are set matters.
 */
package com.selnevo.amaze.module.play.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.event.VideoEvent;
import com.selnevo.amaze.model.download.DownloadManager;
import com.selnevo.amaze.model.feel.FeelItem;
import com.selnevo.amaze.model.feel.FeelManager;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.settings.CommonSettings;
import com.selnevo.amaze.model.setting.SettingsData;
import com.selnevo.amaze.model.setting.SettingsManager;
import com.selnevo.amaze.module.detail.util.PlaySegmentTracker;
import com.selnevo.amaze.module.detail.util.ShareUtils;
import com.selnevo.amaze.module.detail.widgets.BubbleView;
import com.selnevo.amaze.module.play.PlayVideoService;
import com.selnevo.amaze.module.play.ScrollPlayActivity;
import com.selnevo.amaze.module.play.event.StartServiceEvent;
import com.selnevo.amaze.module.play.player.LogFlushCallback;
import com.selnevo.amaze.module.play.player.PlayLogRecorder;
import com.selnevo.amaze.utils.AppUtils;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.CategoryLogger;
import com.selnevo.logsdk.ShowLogger;
import com.selnevo.logsdk.entry.ShowRecord;
import com.selnevo.support.momentsmodule.model.entity.card.Cover;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.app.ForegroundTracker;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.common.SessionManager;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ImageFadeUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.support.video.VideoHost;
import com.selnevo.support.video.VideoPlayerController;
import com.selnevo.support.video.VideoPlayerProvider;
import com.selnevo.typicalslideview.util.ViewUtills;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * Not itself a View: it owns rootView, which callers fetch with getRootView and attach. setCard
 * resets the per-card state (timeline times, refresh flag, selected reasons, load time), so the
 * same instance can take another card.
 */
public class PlayView {


    /**
     * Handed to the bus handler through VideoPlayerProvider.getContainer when loadAndPlay posts
     * its VideoEvent.
     */
    @BindView
    ViewGroup videoHolder;
    // time the current card was set
    private long loadTime;

    /**
     * Every place in this class that changes playButton's visibility also sets pauseButton to the
     * opposite state. onSeekTo relies on that and treats a visible playButton as meaning "paused".
     */
    @BindView
    ImageButton playButton;
    @BindView
    ImageButton pauseButton;
    /**
     * Faded in and out together with the control bar in setControlsHidden.
     */
    @BindView
    View mask;
    @BindView
    TextView commentNum;
    /**
     * feelNum and feelNum2 always receive the same count string in updateStats.
     */
    @BindView
    TextView feelNum;
    @BindView
    ImageView feelImage;
    @BindView
    RelativeLayout feelContent;
    @BindView
    TextView feelNum2;
    @BindView
    ImageView favoriteButton;
    @BindView
    ImageView shareButton;
    /**
     * Passed with feelContent to FeelManager.startFeels when a controller is created.
     */
    @BindView
    BubbleView bubbleView;
    /**
     * Each feel button carries its FeelItem as its view tag, set by bindFeelButton; onFeelClicked
     * reads the tag back and ignores the click when there is none.
     */
    @BindView
    SimpleDraweeView feelButton1;
    @BindView
    SimpleDraweeView feelButton2;
    @BindView
    SimpleDraweeView feelButton3;
    @BindView
    SimpleDraweeView feelButton4;
    @BindView
    View feelList;
    /**
     * Its tag holds the FeelItem animated last; onFeelClicked compares it with the new click to
     * choose between a combo count and a fresh fly-in.
     */
    @BindView
    SimpleDraweeView feelAnimationView;
    /**
     * Its tag holds the Integer combo count. A fresh fly-in sets it to 1, so the next tap on the
     * same feel shows "x2".
     */
    @BindView
    TextView comboTextView;
    @BindView
    TextView cutHint;
    /**
     * cut1 to cut9 are the nine reason chips; init adds them to cutViews in this order, so chip
     * index i maps to bit i of selectedReasons and to reason i of the card.
     */
    @BindView
    TextView cut1;
    @BindView
    TextView cut2;
    @BindView
    TextView cut3;
    @BindView
    TextView cut4;
    @BindView
    TextView cut5;
    @BindView
    TextView cut6;
    @BindView
    TextView cut7;
    @BindView
    TextView cut8;
    @BindView
    TextView cut9;
    @BindView
    TextView cutBtn;
    @BindView
    TextView shownTime;
    @BindView
    TextView duration;
    /**
     * Given to the player through setSeekBar; init also installs a touch listener on it.
     */
    @BindView
    SeekBar timeBar;
    /**
     * Used as the loading spinner: init gives it an auto-playing animated asset. It is shown while
     * loading or seeking and hidden when the playing second first changes.
     */
    @BindView
    SimpleDraweeView progressBar;
    @BindView
    View shareMenu;
    @BindView
    View feelButton;
    @BindView
    View cutView;
    /**
     * Cover image filled by loadCover; it is faded out when playback starts or when the position
     * moves on.
     */
    @BindView
    SimpleDraweeView firstFrame;

    @BindView
    View commentButton;
    @BindView
    View bottomControlBar;
    @BindView
    View controlbarMask;

    /**
     * Shown by showGuide until tapped.
     */
    @BindView
    View guideView;

    /**
     * Shown when controls hide and feels are enabled; showFeelMenuFullScreen opens the feel list
     * from this state.
     */
    @BindView
    View feelFullScreen;
    /**
     * Opens the dislike panel; it is kept hidden when cutBtnHidden is set.
     */
    @BindView
    View showCutBtn;

    /**
     * Null-checked in onResume but used directly in openOrCloseFeel.
     */
    @BindView
    ImageView openCloseFeelButton;

    /**
     * Holds the last value passed to setControlsHidden; onPlaybackStarted schedules the 5 second
     * auto-hide only while this is false.
     */
    private boolean controlsHidden;

    /**
     * Supplies the activity, bus and callbacks. Most uses check it for null, but
     * showPlayingNotification and buildPendingIntent need it to be non-null.
     */
    private Host host;
    private View rootView;
    private Card card;
    /**
     * Null until createController runs; from then on it is the controller built for the current
     * load.
     */
    private VideoPlayerController videoPlayer;
    private Context context;

    /**
     * Reason chips in index order, read by updateReasons.
     */
    private List<TextView> cutViews = new LinkedList<>();

    /**
     * Static, so switching feels off or on in one PlayView changes every instance and carries over
     * to new ones; init and onResume read it to set icons and feelContent.
     */
    private static boolean feelEnabled = true;
    /**
     * True when the feel list was opened from the full-screen feel button. hideFeelMenu and the
     * 2500 ms fade timers then leave the controls hidden instead of bringing them back.
     */
    private boolean feelListFullScreen = false;
    /**
     * Runs only the delayed fade-out of the feel animation; it is cleared on each new feel click
     * and by hideFeelAnimation.
     */
    private Handler feelHandler = new Handler();
    /**
     * Runs only the delayed auto-hide of the controls. It is cleared whenever the controls are
     * shown or hidden, on pause, and when the cut panel or share menu opens.
     */
    private Handler controlHandler = new Handler();
    /**
     * Allows one detail re-fetch after a player error for the current card; setCard resets it to
     * false.
     */
    private boolean cardRefreshed;
    /**
     * While true, loadCurrentCard does nothing and every progress update pauses the player again,
     * so updates that arrive just after a pause cannot restart playback. The play button,
     * togglePlay, a seek from the paused state and onResume clear it before trying to play.
     */
    private boolean pausedByUser = false;
    /**
     * Last known position in seconds, -1 before any playback; createController seeks to it when
     * seekPending is set.
     */
    private int lastPosition = -1;

    /**
     * channelId goes with the feel, favourite and share requests and with tracker starts.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    // 播放开始时已隐藏封面，下一次进度变化时跳过一次封面淡出
    private boolean skipFirstFrame = false;

    // 标识视频加载后需要跳转到 lastPosition
    private boolean seekPending = false;

    // 标识当前正在显示的视频播放时间是多少秒
    private int displayedSecond = 0;

    /**
     * An empty value is sent as null in the request parameters.
     */
    private String channelId;

    /**
     * When true, setCard hides showCutBtn and setControlsHidden no longer fades it in.
     */
    private boolean cutBtnHidden = false;

    /**
     * Only gates the show record that setCard reports.
     */
    private boolean logEnabled;

    /**
     * Static and public: it is set true only in pauseByUser and false when loadCurrentCard goes
     * ahead. onResume skips prepareVideo while it is true, so a video paused by the user stays
     * paused across resume.
     */
    public static boolean paused;


    //选择的不喜欢的标签
    private int selectedReasons = 0;

    /**
     * Timeline times stored as strings, for example 12 becomes "12", so they can be matched
     * against "" + displayedSecond in onProgressUpdate.
     */
    private Set<String> timelineTimes = new HashSet<>();
    /**
     * Continuation that checkAndRun invokes once the card's path is usable.
     */
    private interface ReadyCallback {
        void run();
    }

    /**
     * Inflated without a parent, so the caller attaches rootView. ButterKnife.bind must run before
     * init because init reads the bound views.
     */
    public PlayView(Context context, Host host) {
        this.host = host;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_play, null);
        ButterKnife.bind(this, rootView);
        init(context);
    }

    /**
     * Read only in setCard and setControlsHidden, so it should be set before setCard for the card
     * it applies to.
     */
    public void setCutBtnHidden(boolean cutBtnHidden) {
        this.cutBtnHidden = cutBtnHidden;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Runs before any card is set. The chip list, spinner, feel icons and listeners are set up
     * once here.
     */
    private void init(Context context) {
        this.context = context;
        cutViews.add(cut1);
        cutViews.add(cut2);
        cutViews.add(cut3);
        cutViews.add(cut4);
        cutViews.add(cut5);
        cutViews.add(cut6);
        cutViews.add(cut7);
        cutViews.add(cut8);
        cutViews.add(cut9);
        // card is still null here, so bindReason returns early for each chip; with no bits
        // selected, the hint reads choose_reason and the button reads dislike.
        updateReasons();

        // Animated asset that loops for as long as the spinner is visible.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri("asset:///images/loading/loading.webp")
                .setAutoPlayAnimations(true)
                .build();
        progressBar.setController(controller);

        // Feels 0 to 3 go to buttons 1 to 4; a null FeelItem leaves its button untagged, so its
        // clicks are ignored.
        bindFeelButton(feelButton1, FeelManager.getInstance().getFeel(0));
        bindFeelButton(feelButton2, FeelManager.getInstance().getFeel(1));
        bindFeelButton(feelButton3, FeelManager.getInstance().getFeel(2));
        bindFeelButton(feelButton4, FeelManager.getInstance().getFeel(3));

        if (feelEnabled) {
            feelImage.setImageResource(R.drawable.btn_index_feel);
        } else {
            feelImage.setImageResource(R.drawable.btn_index_feelclose);
        }

        // Goes through pauseByUser, so the static paused flag is set and onResume will not restart
        // playback.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseByUser();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be cleared before loadCurrentCard, which does nothing while pausedByUser is
                // true.
                pausedByUser = false;
                loadCurrentCard();
            }
        });

        feelContent.setVisibility(feelEnabled ? View.VISIBLE : View.GONE);
        // On ACTION_DOWN the parent is asked not to intercept, so a containing scroll view cannot
        // take a drag on the seek bar; ACTION_UP releases that. The event is then passed to the
        // seek bar itself, and the listener returns true to keep receiving the gesture.
        timeBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                v.onTouchEvent(event);
                return true;
            }
        });

    }


    /**
     * 从播放暂停状态恢复到播放状态
     */
    private void loadCurrentCard() {
        // Does nothing while pausedByUser is set; otherwise it switches the buttons to the playing
        // state and shows the spinner before starting.
        if (!pausedByUser) {
            paused = false;

            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // A ready player is resumed in place; otherwise the whole load path runs again and
            // creates a new controller.
            if (videoPlayer != null && videoPlayer.isReady()) {
                videoPlayer.play();
            } else {
                loadAndPlay();
            }
        }
    }

    /**
     * 跳转到指定秒数；播放器未创建时记录位置并准备视频
     *
     * @param seconds 跳转的秒数
     */
    public void seekTo(int seconds) {
        // The controller takes milliseconds, so seekTo(30) becomes seekTo(30000). Without a
        // player, the seconds are kept in lastPosition with seekPending set; createController
        // turns them into a pending seek of lastPosition * 1000. prepareVideo reads card, so a
        // card must be set.
        if (videoPlayer != null) {
            videoPlayer.seekTo(seconds * 1000);
        } else {
            seekPending = true;
            lastPosition = seconds;
            prepareVideo();
        }
    }

    /**
     * Does nothing without a card. When the card has no path, it shows a toast and posts a
     * VideoEvent with no provider.
     */
    public void loadAndPlay() {
        if (card == null) {
            return;
        }
        if (TextUtils.isEmpty(card.getPath())) {
            showToastRes(R.string.video_has_been_removed);
            getBus().post(new VideoEvent(1, null));
            return;
        }
        // checkAndRun may replace card with a refreshed copy first, so the callback reads card
        // only after that.
        checkAndRun(new ReadyCallback() {
            @Override
            public void run() {
                // Starts PlayVideoService with action "play", then posts StartServiceEvent with a
                // flush callback.
                Intent i = new Intent(host.getActivityWrapper(), PlayVideoService.class);
                i.setAction("play");
                if (host != null) {
                    host.getActivityWrapper().startService(i);
                }
                getBus().post(new StartServiceEvent(new LogFlushCallback() {
                    @Override
                    public void onFlush() {
                        // After the flush, the autoplay setting decides. If autoplay is on and the
                        // player is already playing, the host is told, the tracker reports and the
                        // notification is shown. Otherwise pausePlayback sets pausedByUser, so
                        // later progress updates keep the player paused.
                        SettingsManager.getInstance().loadSettings(new SettingsManager.SettingsListener() {
                            @Override
                            public void onSettingsLoaded(SettingsData data) {
                                if (data.isAutoPlay() && videoPlayer != null && videoPlayer.isPlaying()) {
                                    if (host != null) {
                                        host.onPlayStart();
                                    }
                                    PlaySegmentTracker.getInstance().report(0, true);
                                    PlayLogRecorder.getInstance().onBackgroundChanged(1);
                                    showPlayingNotification();
                                } else {
                                    pausePlayback();
                                }
                            }
                        });
                    }
                }));
                hideProgress();
                // Reset to 0 so that the first reported second that differs from it fades the
                // cover and hides the spinner.
                displayedSecond = 0;

                getBus().post(new VideoEvent(1, new VideoPlayerProvider() {

                    @Override
                    public ViewGroup getContainer() {
                        return videoHolder;
                    }

                    @Override
                    public void onHostReleased() {

                    }

                    @Override
                    public VideoPlayerController createController(final VideoHost videoHost) {
                        videoPlayer = new VideoPlayerController();
                        videoPlayer.setVideoUrl(card.getPath());
                        videoPlayer.setSeekBar(timeBar);
                        videoPlayer.setCurrentTimeView(shownTime);
                        videoPlayer.setTotalTimeView(duration);
                        videoPlayer.setLoadingView(progressBar);
                        videoPlayer.setCoverView(firstFrame);

                        // An explicit seek takes precedence over the cached position. For example,
                        // seekTo(42) before the player existed gives a pending seek of 42000 ms;
                        // otherwise a cached play time of 15 gives 15000 ms, and a cached time of
                        // 0 means no seek.
                        if (seekPending) {
                            videoPlayer.setPendingSeek(lastPosition * 1000);
                            seekPending = false;
                        } else if (card.getCachedPlayTime() > 0) {
                            videoPlayer.setPendingSeek(card.getCachedPlayTime() * 1000);
                        }

                        // Feels, the segment tracker and the log recorder all start against this
                        // controller and the card's display id.
                        FeelManager.getInstance().startFeels(bubbleView, feelContent, card.getDisplayId(), videoPlayer);

                        PlaySegmentTracker.getInstance().start(card.getDisplayId(), channelId, card.getMeta());
                        PlayLogRecorder.getInstance().start(card.getDisplayId(), channelId, card.getMeta());

                        // 增加浏览数，标记改卡片已经播放过
                        card.setViewCount(card.getViewCount() + 1);
                        // The view count is raised locally each time a controller is created, so a
                        // reload after an error counts again.
                        VideoRepository.getInstance().markVideoWatched(card.getDisplayId());
                        videoPlayer.setPlaybackListener(new VideoPlayerController.VideoPlaybackListener() {

                            @Override
                            public void onProgressUpdate(int totalSeconds, int realSeconds) {
                                // The recorder sees every tick, including ticks that arrive while
                                // paused.
                                PlayLogRecorder.getInstance().onProgress(totalSeconds, realSeconds);
                                if (videoPlayer != null) {
                                    // This re-pauses on every tick while pausedByUser is set,
                                    // which stops late ticks from resuming playback.
                                    if (pausedByUser) {
                                        pausePlayback();
                                    } else {
                                        PlaySegmentTracker.getInstance().setSegmentEnd(videoPlayer.getCurrentPositionSeconds());
                                        lastPosition = videoPlayer.getCurrentPositionSeconds();
                                        // Runs only when the playing second changes. If
                                        // onPlaybackStarted already started the cover fade,
                                        // skipFirstFrame is consumed here once instead of fading
                                        // again; a cover that is still visible and not animating
                                        // on a later change is faded out.
                                        if (displayedSecond != lastPosition) {
                                            if (firstFrame.getAnimation() == null && firstFrame.getVisibility() == View.VISIBLE) {
                                                if (skipFirstFrame) {
                                                    skipFirstFrame = false;
                                                } else {
                                                    ImageFadeUtils.fadeOut(firstFrame);
                                                }
                                            }
                                            progressBar.setVisibility(View.GONE);
                                            displayedSecond = lastPosition;
                                        }

                                        // Checked on every tick, not only when the second changes,
                                        // so onTimelineHit can fire several times while
                                        // displayedSecond equals a timeline time.
                                        if (timelineTimes.size() > 0 && timelineTimes.contains("" + displayedSecond)) {
                                            if (host != null) {
                                                host.onTimelineHit();
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onSeekTo(int seconds) {
                                // The tracker starts a new segment at the seek target before the
                                // UI updates.
                                PlaySegmentTracker.getInstance().advanceSegment(seconds);
                                PlayLogRecorder.getInstance().onSeek(seconds);

                                // 从暂停状态下拖动
                                if (playButton.getVisibility() == View.VISIBLE) {
                                    pausedByUser = false;
                                    loadCurrentCard();
                                    playButton.setVisibility(View.GONE);
                                    pauseButton.setVisibility(View.VISIBLE);
                                }
                                // The spinner stays visible until the next change of second hides
                                // it.
                                progressBar.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onPlaybackStarted() {
                                // Fades the cover and sets skipFirstFrame, so the first change of
                                // second does not start a second fade.
                                if (firstFrame.getAnimation() == null && firstFrame.getVisibility() == View.VISIBLE) {
                                    ImageFadeUtils.fadeOut(firstFrame);
                                }
                                skipFirstFrame = true;

                                // Drops any pending auto-hide before possibly scheduling a new one
                                // 5000 ms later.
                                controlHandler.removeCallbacksAndMessages(null);
                                if (feelEnabled) {
                                    FeelManager.getInstance().resume();
                                }
                                if (host != null) {
                                    // Keeps the screen on during playback; onError clears the
                                    // flag.
                                    host.getActivityWrapper().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                }
                                // 5秒后隐藏控制界面
                                if (!controlsHidden) {
                                    controlHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setControlsHidden(true, false, false);
                                        }
                                    }, 5000);
                                }
                            }

                            @Override
                            public void onError(int what) {
                                // Feels pause and the play button is shown before the retry
                                // decision.
                                FeelManager.getInstance().pause();
                                progressBar.setVisibility(View.GONE);
                                playButton.setVisibility(View.VISIBLE);
                                pauseButton.setVisibility(View.GONE);

                                if (host != null) {
                                    host.getActivityWrapper().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                }
                                // On the first error for this card, the detail is fetched again
                                // and prepareVideo runs with seekPending set, so playback resumes
                                // at lastPosition. On a second error, or if the fetch fails, it
                                // stops with the play button showing.
                                if (!cardRefreshed) {
                                    cardRefreshed = true;
                                    seekPending = true;
                                    progressBar.setVisibility(View.VISIBLE);
                                    playButton.setVisibility(View.GONE);
                                    pauseButton.setVisibility(View.VISIBLE);
                                    VideoRepository.getInstance().getDetail(card.getDisplayId(), new NetworkUtils.ResultListener<Card>() {
                                        @Override
                                        public void onError(String message) {
                                            playButton.setVisibility(View.VISIBLE);
                                            pauseButton.setVisibility(View.GONE);
                                            getBus().post(new VideoEvent(1, null));
                                        }

                                        @Override
                                        public void onSuccess(Card result) {
                                            // The refreshed card replaces the current one, and a
                                            // VideoEvent without a provider is posted before
                                            // preparing again.
                                            card = result;
                                            getBus().post(new VideoEvent(1, null));
                                            prepareVideo();
                                        }
                                    });
                                } else {
                                    playButton.setVisibility(View.VISIBLE);
                                    pauseButton.setVisibility(View.GONE);
                                    getBus().post(new VideoEvent(1, null));
                                }
                            }

                            @Override
                            public void onCompletion() {
                                if (card != null) {
                                    // Clearing the cached time makes the next play start from 0
                                    // rather than the end.
                                    card.setCachedPlayTime(0);
                                }
                                getBus().post(new VideoEvent(1, null));
                                timeBar.setProgress(0);

                                if (host != null) {
                                    host.onVideoComplete(card!= null ? card.getDisplayId() : null);
                                }

                            }

                            @Override
                            public void onRelease() {
                                int background;
                                if (ForegroundTracker.getInstance().isInForeground()) {
                                    background = 0;
                                } else {
                                    background = 1;
                                }
                                PlaySegmentTracker.getInstance().report(background, false);

                                PlayLogRecorder.getInstance().sendLog();
                            }

                            @Override
                            public void onBufferingStart() {
                                // Logs a playback stall with the current process name and the
                                // literal quality "720p".
                                CategoryLogger.create(getSourceType(), getFromDetailJson()).logVideoBlock(
                                        AppUtils.getProcessInfo(rootView.getContext(), rootView.getContext().getApplicationInfo().uid).getName()
                                        , "720p"
                                );
                            }

                            @Override
                            public void onPrepared() {
                                // 屏幕宽高比大于16:9时铺满屏幕
                                if ((float)ViewUtills.getScreenWidth(context) / (float) ViewUtills.getScreenHeight(context) > (float)16 / (float)9) {
                                    if (videoPlayer != null) {
                                        videoPlayer.setFillScreen(true);
                                    }
                                }
                            }
                        });
                        return videoPlayer;
                    }
                }));
            }
        });
    }


    /**
     * Needs host, card and the card's author to be non-null. Tapping the notification opens
     * ScrollPlayActivity; each call uses the same notification id, so it replaces the earlier one.
     */
    private void showPlayingNotification() {
        NotificationManager nManager = (NotificationManager) host.getActivityWrapper().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(host.getActivityWrapper());
        builder.setContentTitle(card.getAuthor().getNickname())
                .setContentText(card.getName())
                .setContentIntent(buildPendingIntent(64))
                .setTicker("正在播放...")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSmallIcon(R.drawable.ic_launcher);

        nManager.notify(111, builder.build());
    }

    /**
     * Request code 1 is fixed, and the flag argument is passed straight to
     * PendingIntent.getActivity.
     */
    public PendingIntent buildPendingIntent(int flag) {
        Intent intent = new Intent(host.getActivityWrapper(), ScrollPlayActivity.class);
        return PendingIntent.getActivity(host.getActivityWrapper(), 1, intent, flag);
    }
    /**
     * 如果已经下载，那么使用本地播放，否则在线播放
     */
    private void prepareVideo() {
        // A downloaded file wins: the card's path is overwritten with the local path, and
        // checkAndRun later fails to parse it as a URL and runs at once.
        String savedPath = DownloadManager.getInstance().getSavedFilePath(card.getDisplayId());
        if (savedPath != null && FileUtils.fileExists(savedPath)) {
            card.setPath(savedPath);
            loadCurrentCard();
        } else {
            SettingsManager.getInstance().loadSettings(new SettingsManager.SettingsListener() {
                @Override
                public void onSettingsLoaded(SettingsData data) {
                    // Plays when on Wi-Fi with no settings or with isNotifySystem false, or when
                    // off Wi-Fi with settings present and isNotifyLaunch true. For example, off
                    // Wi-Fi with no settings loaded, both branches are false and playback is held
                    // back.
                    if (NetworkUtils.isWifiConnected(rootView.getContext()) && (data == null || (!data.isNotifySystem()))
                            || (!NetworkUtils.isWifiConnected(rootView.getContext()) && data != null && data.isNotifyLaunch())) {
                        loadCurrentCard();
                    } else {
                        // Shows the controls without notifying the host, puts the play button up,
                        // reports onLoadFailed and posts a VideoEvent with no provider.
                        setControlsHidden(false, false, true);
                        playButton.setVisibility(View.VISIBLE);
                        pauseButton.setVisibility(View.GONE);
                        if (host != null) {
                            host.onLoadFailed();
                        }
                        getBus().post(new VideoEvent(1, null));
                    }
                }
            });
        }
    }

    /**
     * In seconds; 0 before a player exists.
     */
    public long getPosition() {
        return videoPlayer != null ? videoPlayer.getCurrentPositionSeconds() : 0;
    }

    private void showGuide() {
        // The click listener is installed on each call; only a tap marks the guide as shown, so it
        // reappears on each resume until then.
        if (CommonSettings.getInstance().shouldShowVideoGuide()) {
            guideView.setVisibility(View.VISIBLE);
            if (AppInfo.getInstance().isChinese()) {
            }
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonSettings.getInstance().markVideoGuideShown();
                    guideView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Pauses through pauseByUser when playing; in every other case, including no player, it clears
     * pausedByUser and goes through loadCurrentCard.
     */
    public void togglePlay() {
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            pauseByUser();
        } else {
            pausedByUser = false;
            loadCurrentCard();
        }
    }


    public void onResume() {
        // Cleared first so that prepareVideo can reach loadCurrentCard; with the static paused
        // flag set, no load starts at all. prepareVideo reads card, so a card must be set when
        // paused is false.
        pausedByUser = false;
        showGuide();
        if (!paused) {
            prepareVideo();
        }
        // Hides the controls without calling onControlsToggled.
        setControlsHidden(true, false, true);

        if (openCloseFeelButton != null) {
            if (feelEnabled) {
                openCloseFeelButton.setImageResource(R.drawable.btn_close_feel);
            } else {
                openCloseFeelButton.setImageResource(R.drawable.btn_open_feel);
            }
        }

        if (feelContent != null) {
            feelContent.setVisibility(feelEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Unlike pausePlayback, this also sets the static paused flag that onResume checks.
     */
    public void pauseByUser() {
        pausePlayback();
        paused = true;
    }

    /**
     * Sets pausedByUser even when no player exists, so a load that is in progress is paused by its
     * next progress tick.
     */
    public void pausePlayback() {
        pausedByUser = true;

        hideProgress();
        if (videoPlayer != null) {
            videoPlayer.pause();
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);

            // Saving the position lets createController resume from it on the next load; card must
            // be non-null whenever a player exists.
            card.setCachedPlayTime(videoPlayer.getCurrentPositionSeconds());
        }
        controlHandler.removeCallbacksAndMessages(null);
    }

    public void saveProgress() {
        // Stores the current second on the card for the next createController.
        if (videoPlayer != null && card != null) {
            card.setCachedPlayTime(videoPlayer.getCurrentPositionSeconds());
        }
    }

    /**
     * Blocks further play through pausedByUser and posts a VideoEvent with no provider. The
     * control bar and its mask become INVISIBLE, so they keep their layout space.
     */
    public void reset() {
        pausedByUser = true;
        getBus().post(new VideoEvent(1, null));
        hideFeelAnimation();
        controlHandler.removeCallbacksAndMessages(null);
        guideView.setVisibility(View.GONE);
        bottomControlBar.setVisibility(View.INVISIBLE);
        controlbarMask.setVisibility(View.INVISIBLE);
        pauseButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
    }

    /**
     * A null item leaves the button untagged and without an image.
     */
    private void bindFeelButton(SimpleDraweeView feelButton, FeelItem feelItem) {
        if (feelItem != null) {
            feelButton.setTag(feelItem);
            DraweeController controller1 = Fresco.newDraweeControllerBuilder().setUri(feelItem.getIconUrl())
                    .setAutoPlayAnimations(true)
                    .build();
            feelButton.setController(controller1);
        }
    }

    public Card getCard() {
        return card;
    }

    /**
     * A null card is accepted: the timeline is cleared and the duration text is left as it was,
     * while the refresh flag, reasons and load time are still reset.
     */
    public void setCard(Card card) {
        this.card = card;
        timelineTimes.clear();
        if (card != null){
            duration.setText(card.duration());
            timeBar.setProgress(0);

            if (card.getDetail() != null && card.getDetail().getTimeline() != null) {
                // Each timeline entry's time is turned into a string so it matches the "" +
                // displayedSecond lookup.
                for (int i = 0; i < card.getDetail().getTimeline().size(); i++) {
                    timelineTimes.add(card.getDetail().getTimeline().get(i).getTime() + "");
                }
            }
        }

        cardRefreshed = false;

        selectedReasons = 0;
        // updateReasons runs again here because bindReason needs the new card's reasons.
        if (cutView != null) {
            cutView.setVisibility(View.GONE);

            if (cutBtnHidden) {
                showCutBtn.setVisibility(View.GONE);
            }
            updateReasons();
        }

        // record when the card was set
        loadTime = System.currentTimeMillis();

        // Reports a show record with percent 1 only when logging is enabled and a card is present.
        if (logEnabled && card != null) {
            ShowRecord showRecord = new ShowRecord();
            showRecord.setId(card.getDisplayId());
            showRecord.setType("video");
            showRecord.setPercent(1f);
            showRecord.setMeta(card.getMetaString());
            new ShowLogger(getSourceType(), getFromDetailJson()).reportShow(showRecord);
        }

    }

    /**
     * Returns early without a card or bound cover. Stats are refreshed, a notification is shown
     * when the app is in the background, and then the cover loads.
     */
    public void updateView() {
        if (card == null || firstFrame == null) {
            return;
        }
        refresh();
        if (!ForegroundTracker.getInstance().isInForeground()) {
            showPlayingNotification();
        }

        loadCover();
    }

    /**
     * Navigation and toasts go through the host's activity and do nothing when the host or
     * activity is missing.
     */
    private void openUrl(String url) {
        if (host != null && host.getActivityWrapper() != null) {
            host.getActivityWrapper().startActivity(url);
        }
    }

    private void openUrlWithData(String url, Object data) {
        if (host != null && host.getActivityWrapper() != null) {
            host.getActivityWrapper().startActivity(url, data);
        }
    }

    private void showToast(String message) {
        if (host != null && host.getActivityWrapper() != null) {
            host.getActivityWrapper().toast(message);
        }
    }

    private void showToastRes(@StringRes int message) {
        if (host != null && host.getActivityWrapper() != null) {
            host.getActivityWrapper().toast(message);
        }
    }

    private void hideProgress() {
        if (host != null && host.getActivityWrapper() != null) {
            host.getActivityWrapper().hideProgress();
        }
    }

    /**
     * Without a host, a new Bus is returned on every call.
     */
    private Bus getBus() {
        if (host != null) {
            return host.getEventBus();
        }
        return new Bus();
    }

    /**
     * Runs the callback at once when the path is empty, cannot be parsed by HttpUrl (a local file
     * path, for example) or has no "t" query value. Otherwise "t" is compared with the server
     * time: with t=1000, a server time of 1001 re-fetches the detail and replaces card first,
     * while 1000 runs at once. A failed fetch still runs the callback with the old card.
     */
    private void checkAndRun(final ReadyCallback callback) {
        // 如果视频字段里面有时间过期信息，那么等获取到最新的card信息再播放
        String path = card.getPath();
        if (path == null || path.equals("")) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        HttpUrl url = HttpUrl.parse(path);
        if (url == null) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        String time = url.queryParameter("t");
        if (TextUtils.isEmpty(time)) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        int timestamp = Integer.parseInt(time);
        if (SessionManager.getInstance().getCurrentServerTime() > timestamp) {
            VideoRepository.getInstance().getDetail(card.getDisplayId(), new NetworkUtils.ResultListener<Card>() {
                @Override
                public void onError(String message) {
                    if (callback != null) {
                        callback.run();
                    }
                }

                @Override
                public void onSuccess(Card result) {
                    card = result;
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * Uses the same download check as prepareVideo without changing the card's path.
     */
    public boolean isVideoCached() {
        if (card != null) {
            String savedPath = DownloadManager.getInstance().getSavedFilePath(card.getDisplayId());
            if (savedPath != null && FileUtils.fileExists(savedPath)) {
                return true;
            }
        }
        return false;
    }

    public void refresh() {
        updateStats();
    }

    /**
     * card must be non-null; the counts arrive as display strings from the card.
     */
    public void updateStats() {
        String comments = card.commentCount();
        commentNum.setText(comments);
        String feelCount = card.feelCount();
        feelNum.setText(feelCount);
        feelNum2.setText(feelCount);
        if (card.getIsFavourite() > 0) {
            favoriteButton.setImageResource(R.mipmap.index_favorites_selected);
        } else {
            favoriteButton.setImageResource(R.mipmap.index_favorites);
        }
    }

    /**
     * parent is the chip's container, and its visibility and background follow the reason. For
     * example, with 3 reasons, chips 0 to 2 are shown and 3 to 8 are hidden; with selectedReasons
     * 5 (binary 101), chips 0 and 2 get the link colour and blue border.
     */
    private void bindReason(TextView textView, int i) {
        if (card == null) {
            return;
        }
        View parent = (View) textView.getParent();
        if (card.getReasons() != null && card.getReasons().size() > i) {
            parent.setVisibility(View.VISIBLE);
            textView.setText(card.getReasons().get(i));
            if ((1 << i & selectedReasons) > 0) {
                textView.setTextColor(ResourceUtils.getColor(rootView.getContext(), R.color.linkColor));
                parent.setBackgroundResource(R.drawable.radius_background_border_blue_10);
            } else {
                textView.setTextColor(ResourceUtils.getColor(rootView.getContext(), R.color.white));
                parent.setBackgroundResource(R.drawable.radius_background_border_white_10);
            }
        } else {
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * The hint is built as selected_reason1 + count + selected_reason2, and the button switches
     * between submit and dislike.
     */
    private void updateReasons() {
        for (int i = 0; i < 9; i++) {
            bindReason(cutViews.get(i), i);
        }
        int n = countSelectedReasons();
        if (n > 0) {
            cutHint.setText(ResourceUtils.getString(rootView.getContext(), R.string.selected_reason1) + n + ResourceUtils.getString(rootView.getContext(), R.string.selected_reason2));
            cutBtn.setText(R.string.submit);
        } else {
            cutHint.setText(R.string.choose_reason);
            cutBtn.setText(R.string.dislike);
        }
    }

    /**
     * Counts only bits 0 to 8; for example 0b100000101 gives 3.
     */
    private int countSelectedReasons() {
        int n = 0;
        for (int i = 0; i < 9; i++) {
            n += ((1 << i & selectedReasons) > 0) ? 1 : 0;
        }
        return n;
    }

    private void loadCover() {
        // Shows the cover only when the card has one with an origin URL.
        if (card.getCover() != null && card.getCover().getOrigin() != null) {
            firstFrame.setImageURI(card.getCover().getOrigin());
        }
    }

    /**
     * Returns null when the card has no reasons. With reasons [a, b, c] and selectedReasons 0b101,
     * it returns {"data":["a","c"]}; set bits at or beyond the list size are skipped.
     */
    private JsonObject buildReasonJson() {
        if (card == null || card.getReasons() == null || card.getReasons().size() == 0) {
            return null;
        }
        JsonArray reasons = new JsonArray();
        for (int i = 0; i < 9; i++) {
            if ((1 << i & selectedReasons) > 0) {
                if (i < card.getReasons().size()) {
                    reasons.add(card.getReasons().get(i));
                }
            }
        }
        JsonObject json = new JsonObject();
        json.add("data", reasons);
        return json;
    }

    // 返回已选(selected为true)或未选的理由列表的JSON
    private String reasonsJson(boolean selected) {
        if (card == null || card.getReasons() == null || card.getReasons().size() == 0) {
            return null;
        }
        // With reasons [a, b, c] and bits 0b101, true gives ["a","c"] and false gives ["b"];
        // indexes at or beyond the list size are left out of both.
        Gson gson = new Gson();
        List<String> reasons = new ArrayList<String>();
        for (int i = 0; i < 9; i++) {
            int flag = 1 << i;
            if (i < card.getReasons().size()) {
                if ((flag & selectedReasons) > 0) {
                    if (selected) {
                        reasons.add(card.getReasons().get(i));
                    }
                } else if (!selected) {
                    reasons.add(card.getReasons().get(i));
                }
            }
        }
        return gson.toJson(reasons);
    }



    private void toggleReason(TextView textView, int i) {
        // XOR flips bit i, so a second click on the same chip deselects it.
        selectedReasons ^= (1 << i);
        updateReasons();
    }

    /**
     * Any pending auto-hide is always cleared first. Hiding fades out the bars, mask and cut panel
     * and shows the full-screen feel button if feels are on. Showing fades the bars in, closes the
     * feel list and share menu, and schedules a new hide only when autoHide is set and the player
     * is playing. skipNotify suppresses onControlsToggled.
     */
    public void setControlsHidden(boolean hidden, boolean autoHide, boolean skipNotify) {
        controlHandler.removeCallbacksAndMessages(null);

        controlsHidden = hidden;
        if (hidden) {
            ImageFadeUtils.fadeOut(controlbarMask);
            ImageFadeUtils.fadeOut(bottomControlBar);
            ImageFadeUtils.fadeOut(showCutBtn);
            ImageFadeUtils.fadeOut(cutView);

            if (feelFullScreen != null) {
                if (feelEnabled) {
                    feelFullScreen.setVisibility(View.VISIBLE);
                } else {
                    feelFullScreen.setVisibility(View.GONE);
                }
            }
            ImageFadeUtils.fadeOut(mask);
        } else {
            if (!cutBtnHidden) {
                ImageFadeUtils.fadeIn(showCutBtn);
            }
            ImageFadeUtils.fadeIn(controlbarMask);
            ImageFadeUtils.fadeIn(bottomControlBar);

            ImageFadeUtils.fadeOut(feelList);
            ImageFadeUtils.fadeOut(shareMenu);
            feelFullScreen.setVisibility(View.GONE);

            if (autoHide) {
                controlHandler.removeCallbacksAndMessages(null);
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    controlHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setControlsHidden(true, false, false);
                        }
                    }, 5000);
                }
            }
            ImageFadeUtils.fadeIn(mask);

            // Sharing is enabled only when the card's visible value is 0; a null card disables it.
            if (card != null && card.getVisible() == 0) {
                shareButton.setBackgroundResource(R.mipmap.index_share);
                shareButton.setEnabled(true);
            } else {
                shareButton.setBackgroundResource(R.mipmap.no_share);
                shareButton.setEnabled(false);
            }
        }
        if (host != null && !skipNotify) {
            host.onControlsToggled(controlsHidden);
        }
    }

    private void shareTo(String type) {
        // Saves the position before sharing; the "weibo" type also pauses through pauseByUser
        // first.
        if (card != null && videoPlayer != null) {
            card.setCachedPlayTime(videoPlayer.getCurrentPositionSeconds());
        }

        // 分享到微博前暂停播放
        if (type != null && type.equals("weibo")) {
            pauseByUser();
        }

        ShareUtils.shareVideoWithFetch(card, channelId, type, new ShareUtils.ShareCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError() {
            }
        });
    }

    @OnClick
    public void showOrHideCutView() {
        if (cutView.getVisibility() == View.VISIBLE) {
            cutView.setVisibility(View.GONE);
        } else {
            controlHandler.removeCallbacksAndMessages(null);
            cutView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void cutVideo() {
        cutView.setVisibility(View.GONE);
        if (card != null) {
            RequestFactory.createRequest("dislike")
                    .put("reason", buildReasonJson())
                    .put("meta", card.getMeta())
                    .send();

            ActionLogger.createWith(getSourceType(), getFromDetailJson())
                    .logDislike(card.getDisplayId(), reasonsJson(true), reasonsJson(false), new Gson().toJson(card.getMeta()));
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -rootView.getHeight());
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (rootView != null) {
                    rootView.clearAnimation();
                }
                if (host != null) {
                    host.onCloseRequested();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(translateAnimation);
    }

    @OnClick
    public void cutBg() {

    }

    /**
     * Each cutN handler toggles bit N-1 of selectedReasons.
     */
    @OnClick
    public void cut1() {
        toggleReason(cut1, 0);
    }

    @OnClick
    public void cut2() {
        toggleReason(cut2, 1);
    }

    @OnClick
    public void cut3() {
        toggleReason(cut3, 2);
    }

    @OnClick
    public void cut4() {
        toggleReason(cut4, 3);
    }

    @OnClick
    public void cut5() {
        toggleReason(cut5, 4);
    }

    @OnClick
    public void cut6() {
        toggleReason(cut6, 5);
    }

    @OnClick
    public void cut7() {
        toggleReason(cut7, 6);
    }

    @OnClick
    public void cut8() {
        toggleReason(cut8, 7);
    }

    @OnClick
    public void cut9() {
        toggleReason(cut9, 8);
    }

    @OnClick
    public void showShareMenu() {
        ImageFadeUtils.fadeIn(shareMenu);
        controlHandler.removeCallbacksAndMessages(null);
        setControlsHidden(true, false, false);
    }

    @OnClick
    public void openOrCloseFeel() {
        if (card != null) {
            if (feelEnabled) {
                ActionLogger.create().logCloseFeel(card.getDisplayId());
                RequestFactory.createRequest("close_feel")
                        .put("video_id", card.getDisplayId())
                        .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                        .send();
                feelEnabled = false;
                openCloseFeelButton.setImageResource(R.drawable.btn_open_feel);
                FeelManager.getInstance().pause();
            } else {
                ActionLogger.create().logOpenFeel(card.getDisplayId());
                RequestFactory.createRequest("open_feel")
                        .put("video_id", card.getDisplayId())
                        .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                        .send();
                feelEnabled = true;
                openCloseFeelButton.setImageResource(R.drawable.btn_close_feel);
                FeelManager.getInstance().resume();
            }
            if (feelEnabled) {
                feelImage.setImageResource(R.drawable.btn_index_feel);
            } else {
                feelImage.setImageResource(R.drawable.btn_index_feelclose);
            }

            feelContent.setVisibility(feelEnabled ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick
    public void favoriteVideo() {
        Gson gson = new Gson();
        if (card.getIsFavourite() > 0) {
            RequestFactory.createRequest("remove_favourite")
                    .put("video_id", card.getDisplayId())
                    .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                    .send();

            ActionLogger.createWith(getSourceType(), getFromDetailJson()).logRemoveFavouriteForVideo(card.getDisplayId(), gson.toJson(card.getMeta()));
            VideoRepository.getInstance().deleteFavourite(card.getDisplayId(), new NetworkUtils.ResultListener<Void>() {
                @Override
                public void onError(String message) {
                    showToast(message);
                }

                @Override
                public void onSuccess(Void result) {
                    showToastRes(R.string.not_collect_done);
                    favoriteButton.setImageResource(R.mipmap.index_favorites);
                    card.setIsFavourite(0);
                    int favoriteCount = card.getFavouriteCount() - 1;
                    if (favoriteCount < 0) {
                        favoriteCount = 0;
                    }
                    card.setFavouriteCount(favoriteCount);
                    updateStats();
                }
            });
        } else {
            RequestFactory.createRequest("add_favourite")
                    .put("video_id", card.getDisplayId())
                    .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                    .send();

            ActionLogger.createWith(getSourceType(), getFromDetailJson()).logAddFavouriteForVideo(card.getDisplayId(), gson.toJson(card.getMeta()));
            VideoRepository.getInstance().addToFavourite(card.getDisplayId(), new NetworkUtils.ResultListener<Void>() {
                @Override
                public void onError(String message) {
                    showToast(message);
                }

                @Override
                public void onSuccess(Void result) {
                    showToastRes(R.string.collect_done);
                    favoriteButton.setImageResource(R.mipmap.index_favorites_selected);
                    card.setIsFavourite(1);
                    int favoriteCount = card.getFavouriteCount() + 1;
                    card.setFavouriteCount(favoriteCount);
                    updateStats();
                }
            });
        }
    }

    @OnClick
    public void showFeelMenu() {
        ActionLogger.create().logClickFeel(card.getDisplayId());
        RequestFactory.createRequest("click_feel")
                .put("video_id", card.getDisplayId())
                .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                .send();
        setControlsHidden(true, false, false);
        feelFullScreen.setVisibility(View.GONE);
        feelListFullScreen = false;
        feelList.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void showFeelMenuFullScreen() {
        feelListFullScreen = true;
        feelFullScreen.setVisibility(View.GONE);
        feelList.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void hideFeelMenu() {
        if (feelListFullScreen) {
            feelList.setVisibility(View.GONE);
            if (feelEnabled) {
                feelFullScreen.setVisibility(View.VISIBLE);
            } else {
                feelFullScreen.setVisibility(View.GONE);
            }
        } else {
            setControlsHidden(false, false, false);
        }
    }

    @OnClick
    public void closeShareMenu() {
        shareMenu.setVisibility(View.GONE);

        setControlsHidden(false, false, false);
    }

    @OnClick
    public void clickFeel1() {
        ActionLogger.create().logSendFeel(card.getDisplayId(), "1", new Gson().toJson(card.getMeta()));
        onFeelClicked(feelButton1);
    }

    @OnClick
    public void clickFeel2() {
        ActionLogger.create().logSendFeel(card.getDisplayId(), "2", new Gson().toJson(card.getMeta()));
        onFeelClicked(feelButton2);
    }

    @OnClick
    public void clickFeel3() {
        ActionLogger.create().logSendFeel(card.getDisplayId(), "3", new Gson().toJson(card.getMeta()));
        onFeelClicked(feelButton3);
    }

    @OnClick
    public void clickFeel4() {
        ActionLogger.create().logSendFeel(card.getDisplayId(), "4", new Gson().toJson(card.getMeta()));
        onFeelClicked(feelButton4);
    }

    private void hideFeelAnimation() {
        // Also cancels the pending fade so it cannot run after a reset.
        ImageFadeUtils.fadeOut(feelAnimationView);
        ImageFadeUtils.fadeOut(comboTextView);
        feelHandler.removeCallbacksAndMessages(null);
    }

    private void onFeelClicked(final SimpleDraweeView clickView) {
        // Checked in order: network, button tag, then card; any failure returns before anything is
        // sent. Without a player the feel is placed at second 0.
        if (!NetworkUtils.isNetworkAvailable(rootView.getContext())) {
            showToastRes(R.string.no_network);
            return;
        }
        Object feelTag = clickView.getTag();
        if (feelTag == null || !(feelTag instanceof FeelItem)) {
            return;
        }
        if (card == null) {
            return;
        }
        int posSeconds = videoPlayer == null ? 0 : videoPlayer.getCurrentPositionSeconds();

        final FeelItem feel = (FeelItem)feelTag;
        RequestFactory.createRequest("feel")
                .put("video_id", card.getDisplayId())
                .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                .put("type", feel.getType() + "")
                .send();
        // The repository call has no listener, and the feel count is raised locally right away.
        VideoRepository.getInstance().addFeel(feel.getType(), card.getDisplayId(), posSeconds, null);
        // Cancelling the pending fade here means each tap restarts the 2500 ms visible period.
        feelHandler.removeCallbacksAndMessages(null);
        // The previous tag is read before it is overwritten at the end of this method.
        final FeelItem currentFeel = (FeelItem) feelAnimationView.getTag();
        card.setFeelCount(card.getFeelCount() + 1);
        updateStats();
        FeelManager.getInstance().addFeel(feel.getType(), posSeconds);

        // 同一种表情动画仍在显示时累加连击数，否则播放新的飞入动画
        if (feelAnimationView.getVisibility() == View.VISIBLE
                && currentFeel != null && currentFeel.getType() == feel.getType()) {
            Integer comboTag = (Integer) comboTextView.getTag();
            if (comboTag == null) {
                comboTag = 0;
            }
            comboTag += 1;
            comboTextView.setTag(comboTag);
            if (comboTag > 1) {
                comboTextView.setText("x" + comboTag);
                ScaleAnimation scaleAnimation = new ScaleAnimation(
                        4, 1, 4, 1
                );
                scaleAnimation.setDuration(300);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
                alphaAnimation.setDuration(300);
                AnimationSet animation = new AnimationSet(true);
                animation.addAnimation(scaleAnimation);
                animation.addAnimation(alphaAnimation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        feelAnimationView.setVisibility(View.VISIBLE);
                        comboTextView.setVisibility(View.VISIBLE);
                        feelList.setVisibility(View.GONE);
                        feelAnimationView.setVisibility(View.VISIBLE);
                        if (feelEnabled) {
                            feelFullScreen.setVisibility(View.VISIBLE);
                        } else {
                            feelFullScreen.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (comboTextView != null) {
                            comboTextView.clearAnimation();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                comboTextView.startAnimation(animation);
            } else {
                comboTextView.setText("");
            }
            feelHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageFadeUtils.fadeOut(feelAnimationView);
                    ImageFadeUtils.fadeOut(comboTextView);
                    if (!feelListFullScreen) {
                        setControlsHidden(false, false, false);
                    }
                }
            }, 2500);
        } else {
            // A fresh fly-in resets the combo tag to 1 so the next matching tap shows "x2".
            comboTextView.setText("");
            comboTextView.setTag(1);
            DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(feel.getAnimationUrl())
                    .setAutoPlayAnimations(true)
                    .build();
            feelAnimationView.setController(controller);

            int[] location = new int[2];
            clickView.getLocationOnScreen(location);
            int startX = location[0];
            int startY = location[1];
            // scale is the ratio of button width to animation width, for example 60 / 240 = 0.25.
            // The screen offset is divided by scale: a start x of 100 and a target x of 300 give
            // dx = -200 * 4 = -800. The view then moves from that offset and grows from 0.25 to 1
            // over 1000 ms.
            float scale = (float)clickView.getWidth() / (float) feelAnimationView.getWidth();
            feelAnimationView.getLocationOnScreen(location);
            float dx = (startX - location[0]) * (1/scale);
            float dy = (startY - location[1]) * (1/scale);
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    dx, 0, dy, 0
            );
            translateAnimation.setDuration(1000);
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    scale, 1, scale, 1
            );
            scaleAnimation.setDuration(1000);
            AnimationSet animation = new AnimationSet(true);
            animation.addAnimation(translateAnimation);
            animation.addAnimation(scaleAnimation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    feelList.setVisibility(View.GONE);
                    feelAnimationView.setVisibility(View.VISIBLE);
                    if (feelEnabled) {
                        feelFullScreen.setVisibility(View.VISIBLE);
                    } else {
                        feelFullScreen.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (feelAnimationView != null) {
                        feelAnimationView.clearAnimation();
                    }
                    // After the fly-in ends, it waits 2500 ms, then fades out and brings the
                    // controls back unless the list was opened full screen.
                    feelHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImageFadeUtils.fadeOut(feelAnimationView);
                            ImageFadeUtils.fadeOut(comboTextView);
                            if (!feelListFullScreen) {
                                setControlsHidden(false, false, false);
                            }
                        }
                    }, 2500);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            feelAnimationView.startAnimation(animation);
        }
        // Stored after either branch so the next click can compare types.
        feelAnimationView.setTag(feel);
    }

    @OnClick
    public void goComment() {
        if (host != null) {
            host.onCommentClick();
        }
    }

    @OnClick
    public void shareFriendCircle() {
        if (AccountManager.getInstance().hasLogin()) {
            ActionLogger.createWith(getSourceType(), getFromDetailJson())
                    .logShare("video_id", card.getDisplayId(), "amaze", card.getMetaString());
            com.selnevo.moments_topic.model.card.Card newCard = new com.selnevo.moments_topic.model.card.Card();
            Cover cover = new Cover();
            cover.setThumbnail(card.getCover().getThumbnail());
            newCard.setDisplayId(card.getDisplayId());
            newCard.setCover(cover);
            newCard.setName(card.getName());
            newCard.setFeelCount(card.getFeelCount());
            newCard.setViewCount(card.getViewCount());
            openUrlWithData("amaze://publish-moment", newCard);
        } else {
            openUrl("amaze://login");
        }
    }

    @OnClick
    public void shareWiexin() {
        //微信好友
        ActionLogger.createWith(getSourceType(), getFromDetailJson())
                .logShare("video_id", card.getDisplayId(), "wechat", card.getMetaString());
        shareTo("wechat");
    }

    @OnClick
    public void sharePengyouquan() {
        //微信朋友圈
        ActionLogger.createWith(getSourceType(), getFromDetailJson())
                .logShare("video_id", card.getDisplayId(), "wechat_timeline", card.getMetaString());
        shareTo("pengyouquan");
    }

    @OnClick
    public void shareWeibo() {
        //微博
        ActionLogger.createWith(getSourceType(), getFromDetailJson())
                .logShare("video_id", card.getDisplayId(), "weibo", card.getMetaString());
        shareTo("weibo");
    }

    @OnClick
    public void shareQQ() {
        //qq好友
        ActionLogger.createWith(getSourceType(), getFromDetailJson())
                .logShare("video_id", card.getDisplayId(), "qq", card.getMetaString());
        shareTo("qq");
    }

    /**
     * Read only in setCard, so it affects cards set after this call.
     */
    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    private String getSourceType() {
        return "landscape";
    }

    /**
     * card must be non-null; the JSON carries only the card's display id.
     */
    private String getFromDetailJson() {
        FromDetailBuilder fdBuilder = new FromDetailBuilder();
        fdBuilder.setId(card.getDisplayId());
        return fdBuilder.generateFromDetailJson();
    }

    public long getLoadTime() {
        return loadTime;
    }

    /**
     * Does nothing until a controller exists; onPrepared can also switch to fill on wide screens.
     */
    public void setFillScreen(boolean fillScreen) {
        if (videoPlayer != null) {
            videoPlayer.setFillScreen(fillScreen);
        }
    }

    /**
     * Logs a skip only when called less than 1000 ms after setCard. For example, at loadTime + 800
     * it logs, and at loadTime + 1000 it does not. card must be non-null.
     */
    public void reportDuration() {
        if (System.currentTimeMillis() - getLoadTime() < 1000) {
            ActionLogger.createWith(getSourceType(), getFromDetailJson()).logSkip(getCard().getDisplayId(), new Gson().toJson(card.getMeta()));
        }
    }

    /**
     * Callbacks that PlayView relies on; the host owns the activity, the bus and the decisions
     * about navigation.
     */
    public interface Host {
        /**
         * Used to start the service, set window flags, show toasts and notifications, and open
         * routes.
         */
        BaseActivity getActivityWrapper();

        /**
         * Receives the display id, or null when no card is set.
         */
        void onVideoComplete(String displayId);

        /**
         * Receives the new hidden state; it is not called when skipNotify is true.
         */
        void onControlsToggled(boolean controlsHidden);

        /**
         * Receives VideoEvent and StartServiceEvent posts from this class.
         */
        Bus getEventBus();

        /**
         * Called after the dislike slide-out animation ends.
         */
        void onCloseRequested();

        void onCommentClick();

        /**
         * May be called repeatedly while the position stays on a timeline second.
         */
        void onTimelineHit();

        /**
         * Called when prepareVideo holds playback back because of the network and settings.
         */
        void onLoadFailed();

        /**
         * Called only after the service flush, when autoplay is on and the player is playing.
         */
        void onPlayStart();
    }
}
