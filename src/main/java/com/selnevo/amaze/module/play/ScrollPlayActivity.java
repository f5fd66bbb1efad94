/*
 * Runs a full-screen video player that walks through the cards of one channel at a time, swiping
 * sideways between a previous cover, the live video and a next cover. Channels come from a tab
 * strip, and each channel's cards come from a paged list in CardCache. The current position in
 * each channel is kept in CardCache's offsets map, which the index helpers read and write back.
 * Loading goes through one shared listener that switches channelId only once a page arrives, then
 * plays the card at the stored position. Tap and drag gestures toggle the overlays, pause or play,
 * and change screen brightness or media volume, while a one-second tick swaps the watermark logo
 * after thirty idle seconds.
 */
package com.selnevo.amaze.module.play;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.event.VideoEvent;
import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.download.DownloadManager;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.module.detail.CommentFragment;
import com.selnevo.amaze.module.detail.util.PlaySegmentTracker;
import com.selnevo.amaze.module.index.MainActivity;
import com.selnevo.amaze.module.index.event.DisableAutoFullscreenEvent;
import com.selnevo.amaze.module.index.event.FullScreenEvent;
import com.selnevo.amaze.module.index.tab.TabHelper;
import com.selnevo.amaze.module.play.event.LogoImageEvent;
import com.selnevo.amaze.module.play.player.PlayLogRecorder;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.amaze.module.play.widget.PlayView;
import com.selnevo.amaze.module.play.widget.ThreePagerScrollView;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.base.ActivityStack;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ImageFadeUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Channel state lives in channelId plus the CardCache offsets entry for that id; every path that
 * changes the playing card updates the offset first and then calls loadCurrentCard.
 */
public class ScrollPlayActivity extends BaseActivity {
    @BindView(R.id.tabs)
    ViewGroup topTabsView;
    @BindView(R.id.tv_fake_logo)
    SimpleDraweeView tvFakeLogo;
    @BindView(R.id.tab_recommend)
    SimpleDraweeView tabRecommend;
    @BindView(R.id.tab_play)
    SimpleDraweeView tabIndex;
    @BindView(R.id.tab_discover)
    SimpleDraweeView tabRank;
    @BindView(R.id.tab_me)
    SimpleDraweeView tabMe;
    @BindView(R.id.text_count_recommend)
    TextView countRecommend;
    @BindView(R.id.text_count_index)
    TextView countIndex;
    @BindView(R.id.text_count_rank)
    TextView countRank;
    @BindView(R.id.text_count_me)
    TextView countMe;
    @BindView(R.id.info)
    View infoView;
    @BindView(R.id.top)
    View topContainer;
    @BindView(R.id.topscroll)
    HorizontalScrollView topScrollView;
    @BindView(R.id.text_holder)
    View textHolder;
    @BindView(R.id.center_img)
    ImageView centerIamge;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.rightcontent)
    View rightContent;
    @BindView(R.id.back)
    ImageView backView;
    @BindView(R.id.layout_bottom)
    View bottomMask;
    @BindView(R.id.tab_bar)
    View tabBar;
    @BindView(R.id.tv_logo)
    SimpleDraweeView tvLogo;
    @BindView(R.id.cover_iv_pre)
    SimpleDraweeView preCover;
    @BindView(R.id.cover_iv_next)
    SimpleDraweeView nextCover;
    @BindView(R.id.cover_iv_pre_hook)
    SimpleDraweeView preHookCover;
    @BindView(R.id.cover_iv_next_hook)
    SimpleDraweeView nextHookCover;
    @BindView(R.id.video)
    ViewGroup centerVideo;
    @BindView(R.id.scrollView)
    ThreePagerScrollView scrollView;
    @BindView(R.id.infomation)
    TextView title;

    /**
     * Holds the delayed info-panel tasks; cleared whenever the controls change or a card loads so
     * that an old fade cannot hit the new card.
     */
    private Handler hideHandler = new Handler();
    private PlayView playView;
    /**
     * Only schedules the hiding of the brightness or volume hint, so a new hint can cancel the
     * previous timeout without touching other tasks.
     */
    private Handler centerHandler = new Handler();
    /**
     * Set once in onCreate; used as the slide distance for the comment panel on the right.
     */
    private int screenWidth;
    /**
     * Display id of the channel that is playing and the key into CardCache's paged lists and
     * offsets; null until a tab with loaded cards is chosen.
     */
    private String channelId;
    /**
     * When true, the next onResume rebuilds the tab strip instead of just reloading the current
     * card; set in onCreate and before opening the tab editor.
     */
    private boolean needsReload;
    /**
     * Media volume on a 0 to 1000 scale, so one tenth of it is a whole percent for the on-screen
     * hint.
     */
    private int volumeLevel = 0;
    /**
     * Window brightness on the same 0 to 1000 scale as volumeLevel.
     */
    private int brightnessLevel = 0;
    private List<Tab> tabList = new LinkedList<>();
    /**
     * Tabs keyed by display id, rebuilt from tabList in refreshTabs; used to find the current
     * tab's flags and name.
     */
    private Map<String, Tab> tabMap = new HashMap<>();
    /**
     * Seconds since the last reset; reset to zero on resume and whenever the controls change, and
     * the logo swaps when it reaches 30.
     */
    private int idleSeconds;
    /**
     * True only while the controls are in the state that shows the logo; toggleLogo does nothing
     * while it is false.
     */
    private boolean logoShown = false;
    private boolean resumed = false;
    private CommentFragment commentFragment;
    /**
     * Set when playback starts and consumed in onResume, so a return from the background is
     * reported only after a video has played.
     */
    private boolean pendingReturn;
    /**
     * A tab whose display id equals this value opens a separate screen instead of loading cards.
     */
    private String festivalTabId = "10000";
    private boolean initialized = false;
    /**
     * Channel whose first page is being fetched; loadListener switches channelId to it when the
     * page arrives, and clears it on success or error.
     */
    private String pendingChannelId;
    /**
     * Mirrors the last value passed to setControlsVisible; a single tap flips it.
     */
    private boolean controlsVisible;
    /**
     * Stops scheduleTick from posting again after onDestroy.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both branches below hide the back button; the only difference is that a single-video id
        // first installs its own one-card channel.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_play);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            String videoId = intent.getStringExtra("single_video_id_key");
            if (videoId != null) {
                loadSingleVideo(videoId);
                backView.setVisibility(View.GONE);
            } else {
                backView.setVisibility(View.GONE);
            }
        }

        // Goes full screen before the views are measured.
        hideSystemUi();
        createPlayView();
        initScrollListeners();

        // In landscape the height is taken, otherwise the width, and the result becomes
        // screenWidth for the comment panel slide.
        int screenLong = 0;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenLong = getResources().getDisplayMetrics().heightPixels;
        } else {
            screenLong = getResources().getDisplayMetrics().widthPixels;
        }

        // The tab bar gets 137/960 of that length, with the multiply done first in integers; for
        // 1920 pixels this gives 1920 * 137 / 960 = 274.
        int tabBarWidth = screenLong * 137 / 960;
        tabBar.getLayoutParams().width = tabBarWidth;
        screenWidth = screenLong;

        ViewGroup.LayoutParams params = rightContent.getLayoutParams();
        params.width = screenWidth;
        rightContent.setLayoutParams(params);

        topScrollView.setHorizontalScrollBarEnabled(false);
        topScrollView.setVerticalScrollBarEnabled(false);
        // A touch going down on the tab strip posts an event that turns off automatic full screen;
        // returning false lets the scroll view still handle the touch.
        topScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getBus().post(new DisableAutoFullscreenEvent());
                }
                return false;
            }
        });

        needsReload = true;
        controlsVisible = true;

        // A saved channel and index from CardCache are turned into the starting offset, then
        // cleared so they are used only by this launch.
        if (CardCache.getInstance().getLastChannelId() != null) {
            channelId = CardCache.getInstance().getLastChannelId();
            int lastIndex = CardCache.getInstance().getLastIndex();
            CardCache.getInstance().getOffsets().put(channelId, lastIndex);
            CardCache.getInstance().setLastChannelId(null);//clear
            CardCache.getInstance().setLastIndex(0);
        }

        // Starts the one-second idle counter and shows whatever card the restored channel and
        // offset point to.
        scheduleTick();
        loadCurrentCard();

        // Constructed with this activity and not kept in a field.
        new LogoPresenter(this);
    }

    /**
     * Creates the player view and wires its callbacks back into this activity, then places it in
     * the centre page of the scroll view.
     */
    private void createPlayView() {
        playView = new PlayView(this, new PlayView.Host() {
            @Override
            public BaseActivity getActivityWrapper() {
                return ScrollPlayActivity.this;
            }

            @Override
            public Bus getEventBus() {
                return getBus();
            }

            @Override
            public void onVideoComplete(String videoId) {
                // The completion is logged with the current card's meta serialised by Gson,
                // reported with the channel id, and then the next card is played with wrap-around.
                ActionLogger.createWith(getLogName(), getLogInfo()).logCompleteVideo(videoId, new Gson().toJson(playView.getCard().getMeta()));
                RequestFactory.createRequest("complete_video")
                        .put("video_id", videoId)
                        .put("channel_id", channelId)
                        .send();

                switchToNextVideo(true);
            }

            @Override
            public void onControlsToggled(boolean visible) {
                setControlsVisible(visible, true, true);
            }

            @Override
            public void onCloseRequested() {
                // Saves the current index as the list position, asks for more cards when within
                // three of the end (for 10 cards, index 8 is above 7), and clamps the offset to
                // the last card when the index runs past the list.
                PagedList<Card> pagedList = CardCache.getInstance().findPagedList(channelId);
                if (pagedList != null) {
                    Integer index = getCurrentIndex();
                    pagedList.setPosition(index);
                    if (index > (pagedList.getCount() - 3)) {
                        pagedList.loadMore(loadListener);
                    }
                    if (index >= pagedList.getCount()) {
                        Integer last = pagedList.getCount() - 1;
                        CardCache.getInstance().getOffsets().put(channelId, last);
                    }
                    topContainer.setVisibility(View.GONE);
                    tabBar.setVisibility(View.GONE);
                    playView.reset();
                    loadCurrentCard();
                }
            }

            @Override
            public void onCommentClick() {
                showComments(true);
            }

            @Override
            public void onTimelineHit() {
                // The comment list is refreshed only when the comment panel has been created.
                if (commentFragment != null) {
                    commentFragment.refreshAdapter();
                }
            }

            @Override
            public void onLoadFailed() {
                // Drops pending info-panel tasks so they do not run against a video that failed to
                // load.
                hideHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onPlayStart() {
                pendingReturn = true;
            }
        });
        centerVideo.addView(playView.getRootView());
    }

    /**
     * Posts a runnable that adds one idle second, swaps the logo at 30 and resets, then posts
     * itself again; the chain stops once destroyed is true or its callbacks are removed.
     */
    private void scheduleTick() {
        if (tickHandler == null || destroyed) {
            return;
        }
        tickHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                idleSeconds++;
                if (idleSeconds == 30) {
                    toggleLogo();
                    idleSeconds = 0;
                }
                scheduleTick();
            }
        }, 1000);
    }

    /**
     * Otto subscriber; the same watermark image goes into the real and the fake logo so that
     * swapping them between fades keeps the same picture.
     */
    @Subscribe
    public void getLogoImage(LogoImageEvent event) {
        this.tvLogo.setImageURI(event.getImage().getWatermarkImg());
        this.tvFakeLogo.setImageURI(event.getImage().getWatermarkImg());
    }

    /**
     * Cross-fades between the two logo views, only while the logo is enabled and the activity is
     * resumed; whichever one is visible fades out and the other fades in.
     */
    private void toggleLogo(){
        if(logoShown && resumed){
            if (tvLogo.getVisibility() == View.VISIBLE) {
                ImageFadeUtils.fadeOut(tvLogo);
                ImageFadeUtils.fadeIn(tvFakeLogo);
            }else{
                ImageFadeUtils.fadeIn(tvLogo);
                ImageFadeUtils.fadeOut(tvFakeLogo);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the cache as inactive while paused; onResume sets it back to 1.
        CardCache.getInstance().setActiveState(0);
        resumed = false;
    }

    @Override
    public void onBackPressed() {
        // Saves the channel, stops the video and logs a tab click from this screen to the tab
        // MainActivity is on.
        super.onBackPressed();
        CardCache.getInstance().saveChannel(channelId);
        pausePlayback();
        int tab = getMainTabIndex();
        logTabClick(tab);
    }

    /**
     * On Lollipop and later the player is only paused; on older systems its progress is saved and
     * the player reset instead.
     */
    private void pausePlayback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            playView.pausePlayback();
        } else {
            playView.saveProgress();
            playView.reset();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The play log is sent before the base class tears down; afterwards tick callbacks are
        // removed and the flag stops any runnable already running from posting again.
        PlayLogRecorder.getInstance().sendLog();
        super.onDestroy();
        tickHandler.removeCallbacksAndMessages(null);
        destroyed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Always starts with the real logo shown and the fake one hidden.
        ImageFadeUtils.fadeIn(tvLogo);
        ImageFadeUtils.fadeOut(tvFakeLogo);

        idleSeconds = 0;
        // Brightness and volume are read again because they may have changed while the activity
        // was not in front.
        readBrightness();
        readVolume();

        // Reports a return from the background only after playback had started.
        if (pendingReturn) {
            PlaySegmentTracker.getInstance().report(1, true);
            PlayLogRecorder.getInstance().onBackgroundChanged(0);
            pendingReturn = false;
        }

        CardCache.getInstance().setActiveState(1);
        refreshCounters();
        // A switch in PlayManager means another screen picked a tab and an index to play here.
        boolean isSwitching = PlayManager.getInstance().isSwitching();

        // Without a pending reload and with a channel set, the current channel is kept: an empty
        // list fetches its first page, otherwise the card at the stored offset is shown again.
        if (!needsReload && channelId != null && (!isSwitching || PlayManager.getInstance().getActiveTab() == null)) {
            PagedList<Card> pagedList = CardCache.getInstance().findPagedList(channelId);
            if (pagedList != null && pagedList.getCount() == 0) {
                pagedList.loadPage(loadListener);
            } else {
                loadCurrentCard();
            }
        } else {
            if (isSwitching) {
                // The index chosen elsewhere is stored as the active tab's offset, then cleared to
                // -1 so it is applied once, and channelId is cleared so refreshTabs selects the
                // active tab.
                Tab active = PlayManager.getInstance().getActiveTab();
                if (PlayManager.getInstance().getActiveIndex() >= 0) {
                    CardCache.getInstance().getOffsets().put(active.getDisplayId(), PlayManager.getInstance().getActiveIndex());
                }
                PlayManager.getInstance().setActiveIndex(-1);
                channelId = null;
            }
            refreshTabs();
            needsReload = false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Scrolls the three-page view back to the middle page, which holds the video.
        scrollView.centerPage();
    }

    /**
     * Slides in the right-hand panel with the current card's comments; show is passed on as the
     * fragment's scroll-to-comment flag. Nothing happens when the index is outside the loaded
     * list.
     */
    private void showComments(boolean show) {
        setControlsVisible(true, true, true);
        PagedList<Card> cards = CardCache.getInstance().getOrCreatePagedList(channelId);
        if (cards != null && getCurrentIndex() >= 0 && getCurrentIndex() < cards.getCount()) {
            final Card card = cards.getItem(getCurrentIndex());
            // The card carries this screen's log name and info so that actions taken in the
            // fragment are logged under it.
            card.setLogName(getLogName());
            card.setLogInfo(getLogInfo());
            boolean fragReloaded = false;

            ImageFadeUtils.slideIn(rightContent, screenWidth, 0);

            // One fragment is reused for the whole activity; a reused one gets onResume called
            // after the replace so it refreshes for the new card.
            if (commentFragment == null) {
                commentFragment = new CommentFragment();
            } else {
                fragReloaded = true;
            }

            if (commentFragment.getCard() != card || card == null) {
                commentFragment.setCard(card);
            }

            commentFragment.setScrollToComment(show);
            commentFragment.setCallback(new CommentFragment.Callback2() {
                @Override
                public void onCommentPosted() {
                    playView.updateStats();
                }

                @Override
                public long getPlaybackPosition() {
                    return playView.getPosition();
                }

                @Override
                public void seekTo(long mseconds) {
                    playView.seekTo((int)mseconds);
                }

                @Override
                public void onTagClick(String tag) {
                    String uri;
                    try {
                        // The tag is URL-encoded as UTF-8 into a search link and the click is
                        // logged; if encoding throws, a fixed query is used and nothing is logged.
                        uri = "amaze://search/result?query=" + URLEncoder.encode(tag, "UTF-8") + "&type=" + 0;
                        ActionLogger.createWith(getLogName(), getLogInfo()).logClickTag(tag);
                    } catch (UnsupportedEncodingException e) {
                        uri = "amaze://search/result?query=" + "keyword" + "&type=" + 0;
                    }
                    startActivity(uri);
                }

                @Override
                public void onPartSelected(int position) {
                    toast(position);
                }

                @Override
                public void onLinkClick(String link) {
                    toast(link);
                }

                @Override
                public void onPause() {
                    // This callback opens the login screen.
                    startActivity("amaze://login");
                }

                @Override
                public boolean isPlaying() {
                    // Reports the player's video-cached state.
                    return playView.isVideoCached();
                }

                @Override
                public void onPlay() {
                    // Opens the author's profile only when the card, the author and the author's
                    // id are all present; an empty channelId is sent as null.
                    Card card = playView.getCard();
                    if (card != null && card.getAuthor() != null && card.getAuthor().getLeappId() != null) {
                        RequestFactory.createRequest("view_user").put("from", "video").put("target", card.getAuthor().getLeappId()).put("video_id", card.getDisplayId()).put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId).send();
                        ActionLogger.createWith(getLogName(), getLogInfo()).logClickAvatar(card.getAuthor().getLeappId(), "author");
                        startActivity("amaze://user/profile", card.getAuthor());
                    }
                }

                @Override
                public void onShareClick() {
                    // Same request and navigation as onPlay, logged as a nickname click instead of
                    // an avatar click.
                    Card card = playView.getCard();
                    if (card != null && card.getAuthor() != null && card.getAuthor().getLeappId() != null) {
                        RequestFactory.createRequest("view_user").put("from", "video").put("target", card.getAuthor().getLeappId()).put("video_id", card.getDisplayId()).put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId).send();
                        ActionLogger.createWith(getLogName(), getLogInfo()).logClickNickname(card.getAuthor().getLeappId(), "author");
                        startActivity("amaze://user/profile", card.getAuthor());
                    }
                }

                @Override
                public void onReload() {
                    // Reports and logs the visit, then opens the downloads screen.
                    RequestFactory.createRequest("access_download").send();
                    ActionLogger.createWith(getLogName(), getLogInfo()).logClickMyDownloads();
                    startActivity("amaze://me/downloads");
                }
            });

            // Replace is used so repeated opening never stacks more than one comment fragment in
            // the panel.
            getSupportFragmentManager().beginTransaction().replace(R.id.rightcontent, commentFragment).commit();
            if (fragReloaded) {
                commentFragment.onResume();
            }
        }
    }

    /**
     * Gives both covers and the video the same width so that each of the three pages is exactly
     * one screen wide.
     */
    private void setCoverWidth(int width) {
        ViewGroup.LayoutParams params = preCover.getLayoutParams();
        params.width = width;
        preCover.setLayoutParams(params);

        params = nextCover.getLayoutParams();
        params.width = width;
        nextCover.setLayoutParams(params);

        params = centerVideo.getLayoutParams();
        params.width = width;
        centerVideo.setLayoutParams(params);
    }

    /**
     * Sizes the pages to the display width, then connects paging and gesture callbacks from the
     * scroll view to player and index changes.
     */
    private void initScrollListeners() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        setCoverWidth(point.x);

        ViewGroup.LayoutParams params = preCover.getLayoutParams();
        params.width = point.x;
        preCover.setLayoutParams(params);

        params = nextCover.getLayoutParams();
        params.width = point.x;
        nextCover.setLayoutParams(params);

        params = centerVideo.getLayoutParams();
        params.width = point.x;
        centerVideo.setLayoutParams(params);

        scrollView.setListener(new ThreePagerScrollView.PagerListener() {

            @Override
            public void onRightEdge() {
                // Reaching the right edge advances to the next card the same way a finished video
                // does, with wrap-around to the first card.
                switchToNextVideo(false);
            }

            @Override
            public void onLeftEdge() {
                showPreCover();
            }

            @Override
            public boolean canScrollLeft() {
                // Left paging is allowed only past the first card; getCurrentIndex also writes the
                // clamped offset back.
                return (getCurrentIndex() > 0);
            }

            @Override
            public boolean canScrollRight() {
                // Right paging is allowed only when a later card is already loaded; an empty list
                // gives 0 < -1, which is false.
                PagedList<Card> pagedList = CardCache.getInstance().getOrCreatePagedList(channelId);
                return (pagedList != null && getCurrentIndex() < (pagedList.getCount() - 1));
            }

            @Override
            public void onWidthChanged(int width) {
                setCoverWidth(width);
            }

        });

        scrollView.setGDListener(new ThreePagerScrollView.TouchCallback() {
            @Override
            public boolean onSingleTap(MotionEvent e) {
                // With the comment panel open, a tap closes it and passes false to
                // setControlsVisible; otherwise the tap flips controlsVisible.
                if (rightContent.getVisibility() == View.VISIBLE) {
                    ImageFadeUtils.slideOut(rightContent, screenWidth, 0);
                    setControlsVisible(false, true, true);
                } else {
                    setControlsVisible(!controlsVisible, true, true);
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                playView.togglePlay();
                return false;
            }

            // Vertical drags change brightness on the left half and volume on the right half;
            // mostly horizontal drags are ignored here.
            @Override
            public void onDrag(Point point, float vx, float vy) {
                if (null == point) {
                    return;
                }

                int screenLong = getResources().getDisplayMetrics().widthPixels;
                WindowManager.LayoutParams wl;
                int percent;
                if (Math.abs(vy) > Math.abs(vx)) {
                    Point screenSize = new Point();
                    getWindowManager().getDefaultDisplay().getSize(screenSize);
                    // A drag of 80% of the screen height makes a full 0 to 1000 change; with a
                    // 1000-pixel screen the speed is 800, so vy = -80 adds 100, which is ten
                    // percent.
                    float speed = (screenSize.y * 8 / 10);
                    int value = (int)((-vy) / speed * 1000);
                    if (point.x <= screenLong / 2) {//left 亮度
                        // The old whole percent is kept so that the hint is shown only when the
                        // percent actually changes, not on every small move.
                        percent = brightnessLevel / 10;
                        brightnessLevel += value;
                        if (brightnessLevel > 1000) {
                            brightnessLevel = 1000;
                        }
                        if (brightnessLevel < 0) {
                            brightnessLevel = 0;
                        }
                        wl = getWindow().getAttributes();
                        // The 0 to 1000 level becomes the window's 0.0 to 1.0 brightness, which
                        // affects only this window.
                        wl.screenBrightness = (float)(brightnessLevel) / 1000;
                        getWindow().setAttributes(wl);
                        if (brightnessLevel / 10 != percent) {
                            showCenterHint(true, brightnessLevel / 10 + "%");
                        }
                    } else if (point.x > screenLong / 2) {//right 音量
                        percent = volumeLevel / 10;
                        volumeLevel += value;
                        if (volumeLevel > 1000) {
                            volumeLevel = 1000;
                        }
                        if (volumeLevel < 0) {
                            volumeLevel = 0;
                        }
                        AudioManager mAudioManager = (AudioManager)getSystemService(Service.AUDIO_SERVICE);
                        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Volume is scaled to the stream's step count; with 15 steps and level 400
                        // it sets 15 * 400 / 1000 = 6.
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume * volumeLevel / 1000, 0);
                        if (volumeLevel / 10 != percent) {
                            showCenterHint(false, volumeLevel / 10 + "%");
                        }
                    }
                }
            }

            @Override
            public void onScaleStateChanged(boolean isMuted) {
                playView.setFillScreen(isMuted);
            }


        });
    }

    /**
     * Advances the stored offset by one, wrapping to 0 past the end, shows the next cover as a
     * bridge while the player resets, then plays the new card and prefetches when within three of
     * the end.
     */
    private void switchToNextVideo(boolean autoplay) {
        int index = getNextIndex(autoplay);
        loadCover(nextHookCover, index);
        nextHookCover.setVisibility(View.VISIBLE);
        playView.reset();
        playView.setLogEnabled(true);
        playView.reportDuration();
        loadCurrentCard();
        PagedList<Card> pagedList = CardCache.getInstance().findPagedList(channelId);
        if (pagedList != null && index > pagedList.getCount() - 3) {
            pagedList.loadMore(loadListener);
        }
    }

    /**
     * Builds a one-card paged list for the given video id and makes it the active tab, so onResume
     * plays it through the usual switching path.
     */
    private void loadSingleVideo(final String videoId) {
        PagedList<Card> cards = new PagedList.PagedListBuilder<Card>().setLoader(new PagedList.PageLoader<Card>() {

            @Override
            public void load(String token, final NetworkUtils.ResultListener<ListData<Card>> listener) {
                VideoRepository.getInstance().getDetail(videoId, new NetworkUtils.ResultListener<Card>() {
                    @Override
                    public void onError(String error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    public void onSuccess(Card data) {
                        List<Card> result = new LinkedList<>();
                        // A null detail still yields a valid empty page; hasMore is 0 and total is
                        // 1, so the list never asks for more.
                        if (data != null) result.add(data);
                        ListData<Card> listData = new ListData<>();
                        listData.setData(result);
                        listData.setHasMore(0); //单条视频无更多
                        listData.setTotalCount(1);

                        if (listener != null) {
                            listener.onSuccess(listData);
                        }
                    }

                });
            }

            @Override
            public boolean validate(ListData<Card> resultListData) {
                return true;
            }
        }).build();

        CardCache.getInstance().putPagedList("__single_video", cards);
        Tab tab = new Tab();
        tab.setName(ResourceUtils.getString(this, R.string.video));
        tab.setDisplayId("__single_video");
        // This flag makes loadCurrentCard hide the player's cut button for this tab.
        tab.setNotCutVideo(1);

        PlayManager.getInstance().setActiveTab(tab, 0);
    }

    /**
     * True fades the info and bottom mask out, slides the top bar and tab bar off screen and shows
     * the logo; false does the reverse and hides both logos. infoAnim only affects the info fade
     * on true, and notifyPlayer passes the same flag to the player.
     */
    private void setControlsVisible(boolean visible, final boolean infoAnim, boolean notifyPlayer) {
        hideHandler.removeCallbacksAndMessages(null);
        this.controlsVisible = visible;
        if (visible) {
            if (infoAnim) ImageFadeUtils.fadeOut(infoView);
            ImageFadeUtils.fadeOut(bottomMask);
            ImageFadeUtils.slideOut(topContainer, 0, -topContainer.getHeight());
            ImageFadeUtils.slideOut(tabBar, DensityUtils.dpToPx(this, 62), 0);
            // The logo comes back and the idle count restarts only while resumed, so a paused
            // screen does not start the swap cycle.
            if (resumed) {
                ImageFadeUtils.fadeIn(tvLogo);
                ImageFadeUtils.fadeOut(tvFakeLogo);
                idleSeconds = 0;
                logoShown = true;
            }
        } else {
            ImageFadeUtils.fadeIn(infoView);
            ImageFadeUtils.fadeIn(bottomMask);
            // The tab strip width is fitted again before the top bar slides in, since the tabs may
            // have changed.
            fitViewToTabs(topTabsView, topScrollView);
            ImageFadeUtils.slideIn(topContainer, 0, -topContainer.getHeight());
            ImageFadeUtils.fadeOut(tvLogo);
            ImageFadeUtils.fadeOut(tvFakeLogo);
            idleSeconds = 0;
            logoShown = false;
            ImageFadeUtils.slideIn(tabBar, DensityUtils.dpToPx(this, 62), 0);
        }

        if (notifyPlayer) playView.setControlsHidden(visible, true, true);
    }

    /**
     * Moves the stored offset back by one, stopping at 0, shows the previous cover as a bridge,
     * and reloads the player on that card.
     */
    private void showPreCover() {
        int pre = getPreIndex();
        loadCover(preHookCover, pre);
        preHookCover.setVisibility(View.VISIBLE);
        playView.setLogEnabled(true);
        playView.reportDuration();
        playView.reset();
        loadCurrentCard();
    }

    private void showCenterHint(boolean bright, String text) {
        // Cancels the previous timeout so rapid drags keep the hint on screen until one second
        // after the last change.
        centerHandler.removeCallbacksAndMessages(null);
        textHolder.setVisibility(View.VISIBLE);
        if (bright) {
            centerIamge.setImageResource(R.mipmap.index_bright);
        } else {
            centerIamge.setImageResource(R.mipmap.index_voice);
        }
        centerText.setText(text);
        centerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textHolder.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Converts the current media volume to the 0 to 1000 scale; with 6 of 15 steps this gives 6 *
     * 1000 / 15 = 400.
     */
    private void readVolume() {
        AudioManager mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeLevel = currentVolume * 1000 / maxVolume;
    }

    private void readBrightness() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A negative window brightness means no override is set, so a fixed starting level of 498
        // is used instead of the system value.
        if (lp.screenBrightness < 0) {
            brightnessLevel = 498;
        } else {
            brightnessLevel = (int)((lp.screenBrightness) * 1000);
        }
    }

    /**
     * All three index helpers go through computeIndex, which clamps and stores the result, so
     * reading the current index also repairs an out-of-range offset.
     */
    private int getCurrentIndex() {
        return computeIndex(0, false);
    }

    private int getNextIndex(boolean autoplay) {
        // Always moves forward by one with wrap-around, whatever the argument.
        return computeIndex(1, true);
    }

    private int getPreIndex() {
        return computeIndex(-1, false);
    }

    /**
     * Adds offset to the stored position for channelId, clamps below at 0 and, past the end,
     * either wraps to 0 or stops at the last card, then writes the result back. With 5 cards and
     * stored 4: next gives 0, current gives 4; with stored 0, previous gives 0.
     */
    private int computeIndex(int offset, boolean loop) {
        if (channelId == null) return 0;
        PagedList<Card> cards = CardCache.getInstance().getOrCreatePagedList(channelId);
        if (cards == null) return 0;
        Integer offsetCard = CardCache.getInstance().getOffsets().get(channelId);
        Integer next = offsetCard == null ? 0 : offsetCard.intValue();
        next += offset;
        if (next < 0) {
            next = 0;
        }
        // An empty list ends here with loop false as -1, so callers check the index against the
        // count before using it.
        if (next >= cards.getCount()) {
            // reset to first one or maximum
            next = loop ? 0 : cards.getCount() - 1;
        }
        CardCache.getInstance().getOffsets().put(channelId, next);
        return next;
    }

    private void selectTabById(String tabId) {
        if (tabId != null) {
            Tab tab = tabMap.get(tabId);
            selectTab(tab);
        }
    }

    private void selectTab(Tab tab) {
        // An unknown id from selectTabById arrives as null and is ignored.
        if (tab == null) {
            return;
        }

        // Clicks are reported only when a channel was already playing, so the automatic first
        // selection is not logged.
        if (channelId != null) {
            RequestFactory.createRequest("click_channel").put("channel_id", tab.getDisplayId()).send();
            ActionLogger.createWith(getLogName(), getLogInfo()).logClickChannel(tab.getDisplayId());
        }

        // The festival tab opens its own screen and leaves the current channel unchanged.
        if (festivalTabId != null && tab.getDisplayId().equals(festivalTabId)) {
            startActivity("amaze://music-festival");
            return;
        }
        PagedList<Card> pagedList = CardCache.getInstance().findPagedList(tab.getDisplayId());
        if (pagedList == null) {
            pagedList = CardCache.getInstance().getOrCreatePagedList(tab.getDisplayId());
        }

        if (pagedList != null) {
            // An empty list is fetched first and the switch is deferred to loadListener through
            // pendingChannelId; the current channel keeps playing until the page arrives.
            if (pagedList.getCount() == 0) {
                if (channelId != null && tab.getDisplayId() != null && channelId.equals(tab.getDisplayId())) {
                    pendingChannelId = channelId;
                } else {
                    pendingChannelId = tab.getDisplayId();
                }
                pagedList.loadPage(loadListener);
                showProgress();
                return;
            }

            // With cards already loaded the switch is immediate, and the card at that channel's
            // stored offset is played.
            channelId = tab.getDisplayId();
            getBus().post(new VideoEvent(1, null));
            loadCurrentCard();
        }

    }

    /**
     * Rebuilds the tab list, map and views, then selects the tab of the current channel, or the
     * first tab when none matches, unless it is already playing; an empty list selects nothing.
     */
    private void refreshTabs() {
        loadTabList();
        tabMap.clear();
        for (Tab tab : tabList) {
            tabMap.put(tab.getDisplayId(), tab);
        }
        int index = findActiveTabIndex();
        if (index < tabList.size()) {
            Tab active = tabList.get(index);
            if (channelId == null || !active.getDisplayId().equals(channelId)) {
                selectTab(active);
            }
        }
        refreshTabHighlight();
    }

    /**
     * Besides finding the index, this recreates every tab view, so it must run after tabList is
     * rebuilt; returns 0 when channelId is null or not found.
     */
    private int findActiveTabIndex() {
        topTabsView.removeAllViews();
        if (tabList != null) {
            for (Tab tab : tabList) {
                View v = createTabView(tab);
                topTabsView.addView(v);
            }

            fitViewToTabs(topTabsView, topScrollView);

            if (channelId != null) {
                for (int i = 0; i < tabList.size(); i++) {
                    Tab tab = tabList.get(i);
                    if (channelId.equals(tab.getDisplayId())) {
                        return i;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Waits for the next layout of the container, then sets target to the container's width capped
     * at the display width minus 130 dp; the listener removes itself so it runs only once per
     * call.
     */
    private void fitViewToTabs(final ViewGroup container, final View target) {
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                Point point = new Point();
                getWindowManager().getDefaultDisplay().getSize(point);
                int maxWidth = point.x - DensityUtils.dpToPx(ScrollPlayActivity.this, 130);

                int actual = container.getWidth();
                if (container.getWidth() > maxWidth) {
                    actual = maxWidth;
                }

                ViewGroup.LayoutParams params = target.getLayoutParams();
                params.width = actual;
                target.setLayoutParams(params);
                // The removal method was renamed in Jelly Bean, so the old name is kept for
                // earlier systems.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    private View createTabView(final Tab tab) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView titleTv = (TextView)v.findViewById(R.id.title);
        titleTv.setText(tab.getName());
        // The title view is stored as the tag so highlightTabs can find it without a view id
        // lookup.
        v.setTag(titleTv);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
                refreshTabHighlight();
            }
        });

        return v;
    }

    private void refreshTabHighlight() {
        highlightTabs(topTabsView);
    }

    /**
     * A tab is highlighted when its title text equals the name of the tab for channelId, so the
     * comparison is by name, not by id.
     */
    private void highlightTabs(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            Object tag = child.getTag();
            if (tag instanceof TextView) {
                TextView title = (TextView)tag;
                String text = title.getText().toString();
                Tab tab = tabMap.get(channelId);
                if (tab != null && text != null && tab.getName().equals(text)) {
                    title.setBackgroundResource(R.drawable.radius_background_alpha_blue);
                } else {
                    title.setBackgroundResource(R.color.translucent);
                }
            }
        }
    }

    /**
     * Collects tabs from the repository, keeping only those with a name and id, puts the active
     * tab first and adds the downloads tab when downloads exist, then drops later tabs whose
     * display id repeats.
     */
    private void loadTabList() {
        tabList.clear();
        ChannelRepository.getInstance().loadTabs(new ChannelRepository.TabsCallback() {
            @Override
            public void onLoaded(List<Tab> data) {
                if (data != null) {
                    for (Tab tab : data) {
                        if (tab.getName() != null && tab.getDisplayId() != null) {
                            Tab newTab = tab.freeze();
                            tabList.add(newTab);
                        }
                    }
                }
            }
        });

        Tab tab = PlayManager.getInstance().getActiveTab();
        if (tab != null) {
            tabList.add(0, tab);
        }

        if (DownloadManager.getInstance().hasCompletedTasks()) {
            boolean isTabEmpty = tab == null;
            DownloadManager.getInstance().getLocalCardSource();
            // The downloads tab normally goes second, after the active tab or first channel; it
            // goes first when the list is empty, or when there is no active tab and Wi-Fi is not
            // connected.
            int position = tabList.size() > 0 ? 1 : 0;
            if (isTabEmpty && !NetworkUtils.isWifiConnected(this)) {
                position = 0;
            }
            tabList.add(position, DownloadManager.getInstance().createLocalTab());
        }

        // deduplicate tabs (leave only the first)
        Set<String> tabIds = new HashSet<>();
        for (int i = 0; i < tabList.size() && i < tabList.size(); i++) {
            Tab at = tabList.get(i);
            if (tabIds.contains(at.getDisplayId())) {
                // Stepping i back after a removal keeps the next tab from being skipped; for ids
                // a, b, a only index 2 is removed.
                tabList.remove(i);
                i--;
            } else {
                tabIds.add(at.getDisplayId());
            }
        }
    }

    /**
     * Shared by every page load started from this screen; it finishes deferred channel switches
     * and replays the current card when data arrives.
     */
    private PagedList.PagedListListener<Card> loadListener = new PagedList.PagedListListener<Card>() {

        @Override
        public void onStart(PagedList<Card> list, String refreshToken) {
            // The spinner is shown only for loads without a refresh token.
            if (refreshToken == null) {
                showProgress();
            }
        }

        @Override
        public void onError(PagedList<Card> list, String errorDescription) {
            toast(errorDescription);
            hideProgress();
            PagedList<Card> pagedList = CardCache.getInstance().findPagedList(channelId);
            // Full screen is left when the current channel has no list, or has no cards and no
            // switch is pending; the pending id is cleared either way.
            if (pagedList == null || (pagedList.getCount() == 0 && (pendingChannelId == null))) {
                getBus().post(new FullScreenEvent(false));
            }
            pendingChannelId = null;
        }

        @Override
        public void onSuccess(PagedList<Card> list, int loaded) {
            hideProgress();
            // channelId moves to the pending channel when there is none yet or it differs, and the
            // highlight and a video event follow the change.
            if ((channelId == null && pendingChannelId != null) || ((channelId != null && pendingChannelId != null) && !channelId.equals(pendingChannelId))) {
                channelId = pendingChannelId;
                refreshTabHighlight();
                getBus().post(new VideoEvent(1, null));
            }
            pendingChannelId = null;
            loadCurrentCard();
        }

        @Override
        public void onComplete(PagedList<Card> list) {
            PagedList<Card> pagedList = CardCache.getInstance().findPagedList(channelId);
            // When the current channel is still empty after loading, full screen is left and, if
            // downloads exist, the local downloads tab is selected instead.
            if (pagedList != null && pagedList.getCount() == 0) {
                getBus().post(new FullScreenEvent(false));
                if ( DownloadManager.getInstance().hasCompletedTasks() ) {
                    selectTabById("__!local__");
                    refreshTabHighlight();
                }
            }
        }

    };

    /**
     * Adds an idle second and may swap the logo when a message with the what code 0x001 arrives,
     * like the runnable in scheduleTick.
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x001:
                    idleSeconds++;
                    if (idleSeconds == 30) {
                        toggleLogo();
                        idleSeconds = 0;
                    }
                    break;
            }
        }
    };

    private void refreshCounters() {
        setTabIcon("recommend", tabRecommend, countRecommend);
        setTabIcon("play", tabIndex, countIndex);
        setTabIcon("discover", tabRank, countRank);
        setTabIcon("me", tabMe, countMe);
    }

    /**
     * The play tab always gets its selected icon, since this screen belongs to it; the others get
     * their normal icons.
     */
    private void setTabIcon(String tag, ImageView icon, TextView text) {
        if (tag.equals("play")) {
            icon.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), TabHelper.getTabSelectedIcon(tag)));
        } else {
            icon.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), TabHelper.getTabIcon(tag)));
        }
    }

    /**
     * Shows the card at the stored offset of the current channel: title, player channel,
     * cut-button flag, card and resume, then refreshes all four covers 200 ms later.
     */
    private void loadCurrentCard() {
        hideHandler.removeCallbacksAndMessages(null);
        // Clearing the handler and showing the controls without telling the player resets the
        // overlay before the new card is bound.
        setControlsVisible(true, false, false);
        PagedList<Card> pagedList = CardCache.getInstance().getOrCreatePagedList(channelId);
        if (pagedList != null && getCurrentIndex() >= 0 && getCurrentIndex() < pagedList.getCount()) {
            bindCardTitle(pagedList.getItem(getCurrentIndex()));
            playView.setChannelId(channelId);
            Tab tab = tabMap.get(channelId);
            // Tabs flagged as not cut, such as the single-video tab, hide the player's cut button.
            if (tab != null && tab.getNotCutVideo() > 0) {
                playView.setCutBtnHidden(true);
            } else {
                playView.setCutBtnHidden(false);
            }
            // controlsVisible was just set to true by the call above, so the info fade-out is
            // scheduled here, 3 s after the card binds.
            if (controlsVisible) {
                hideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ImageFadeUtils.fadeOut(infoView);
                    }
                }, 3000);
            }
            playView.setCard(pagedList.getItem(getCurrentIndex()));
            playView.updateView();
            playView.onResume();
            infoView.setVisibility(View.VISIBLE);
            // Forces the info view visible again 300 ms later, before the 3 s fade-out runs.
            hideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    infoView.setVisibility(View.VISIBLE);
                }
            }, 300);
        }

        // A fresh handler is used so the cover refresh is not cancelled when hideHandler is
        // cleared; both hook covers are hidden again once the neighbours are loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preHookCover.setVisibility(View.INVISIBLE);
                nextHookCover.setVisibility(View.INVISIBLE);
                loadCover(preCover, getCurrentIndex() - 1);
                loadCover(nextCover, getCurrentIndex() + 1);
                loadCover(preHookCover, getCurrentIndex() - 1);
                loadCover(nextHookCover, getCurrentIndex() + 1);
            }
        }, 200);
    }

    private void loadCover(SimpleDraweeView view, int index) {
        PagedList<Card> cards = CardCache.getInstance().getOrCreatePagedList(channelId);
        // An index outside the list, such as -1 before the first card, clears the image by passing
        // a null URI.
        if (cards == null || index < 0 || index >= cards.getCount()) {
            view.setImageURI((String)null);
        } else {
            Card card = cards.getItem(index);
            view.setImageURI(card.getCover().getOrigin());
        }
    }

    private void bindCardTitle(Card card) {
        title.setText(card.getName());
        // An open comment fragment is kept on the card being played.
        if (commentFragment != null) {
            commentFragment.setCard(card);
        }
    }

    @OnClick
    public void addTabs() {
        RequestFactory.createRequest("click_edit_channel").send();
        ActionLogger.createWith(getLogName(), getLogInfo()).logClickEditChannel();
        // Makes the next onResume rebuild the tab strip after returning from the tab editor.
        needsReload = true;
        startActivityForResult("amaze://my-tabs", 0);
    }

    @OnClick
    public void uploadVideo() {
        navigateToTab(2);
    }

    @OnClick
    public void goRecommend() {
        navigateToTab(0);
    }

    /**
     * Pauses and logs, then either finishes this screen when MainActivity is already on that tab,
     * or closes everything above MainActivity and switches its tab; without MainActivity this
     * screen just finishes.
     */
    private void navigateToTab(int tab) {
        pausePlayback();
        logTabClick(tab);
        Activity main = ActivityStack.getInstance().getActivityByName(MainActivity.class.getSimpleName());

        if (main != null && main instanceof MainActivity) {
            if (tab == ((MainActivity)main).getCurrentTabIndex()) {
                finish();
                return;
            }
            ActivityStack.getInstance().finishActivitiesAbove(MainActivity.class.getSimpleName());
            ((MainActivity)main).setCurrentTab(tab);
        } else {
            finish();
        }
    }

    /**
     * Falls back to 0 when MainActivity is not on the stack.
     */
    private int getMainTabIndex() {
        Activity main = ActivityStack.getInstance().getActivityByName(MainActivity.class.getSimpleName());
        if (main != null && main instanceof MainActivity) {
            return ((MainActivity)main).getCurrentTabIndex();
        }
        return 0;
    }

    @OnClick
    public void goRank() {
        navigateToTab(3);
    }

    @OnClick
    public void goMe() {
        navigateToTab(4);
    }

    @OnClick
    public void goDetail() {
        showComments(false);
    }

    @OnClick
    public void close() {
        pausePlayback();
        finish();
    }

    /**
     * Every link-based navigation from this screen, including those from the comment fragment,
     * pauses the video first.
     */
    @Override
    public boolean startActivity(String uri) {
        pausePlayback();
        return super.startActivity(uri);
    }

    @Override
    public boolean startActivity(String uri, Object data) {
        pausePlayback();
        return super.startActivity(uri, data);
    }

    @Override
    public boolean startActivityForResult(String uri, int requestCode) {
        pausePlayback();
        return super.startActivityForResult(uri, requestCode);
    }

    @Override
    public String getLogName() {
        return "landscape";
    }

    @Override
    public String getLogInfo() {
        // Without a card the log info is "unknown"; otherwise it is a JSON string built from the
        // card's display id.
        if (playView == null || playView.getCard() == null) {
            return "unknown";
        } else {
            return new FromDetailBuilder().setId(playView.getCard().getDisplayId()).generateFromDetailJson();
        }
    }

    private void logTabClick(int index) {
        // The source is always index 1, this play screen, and the target is the tab being opened.
        ActionLogger.createWith(getLogName(), getLogInfo()).logClickTab(tabNameFor(1), tabNameFor(index));
    }

    /**
     * Maps tab indices 0 to 4 to log names; any other index falls back to the name for 0.
     */
    private String tabNameFor(int index) {
        String name = "amazing";
        switch (index) {
            case 0:
                name = "amazing";
                break;
            case 1:
                name = "play";
                break;
            case 2:
                name = "moments";
                break;
            case 3:
                name = "discover";
                break;
            case 4:
                name = "me";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * 沉浸式状态设置
     * 4.4转全屏设置
     */
    @SuppressLint("NewApi")  protected void hideSystemUi() {
        // From API 12 to 18 only the status bar is hidden; from KitKat on, sticky immersive mode
        // also hides the navigation bar and brings both back only briefly on a swipe.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
