/*
 * Drives one full-screen video page: it shows a card's header, tags, cover and counts, and starts
 * playback by posting a VideoEvent that carries a VideoProvider; the provider's createPlayer
 * builds a VideoPlayerController wired to this page's seek bar, time labels, spinner and cover.
 * Playback starts when a CardFocusedEvent names this page's card, or directly in standalone mode,
 * and goes through playWhenReady, playVideo, startPlayback and ensureCardReady in that order.
 * Touches on the full-screen control toggle the controls, pause or play on double tap, and change
 * brightness or volume by vertical drags. The remaining handlers send feel reactions with combo
 * animations, dislike reasons kept as a bitmask, favourites, downloads, shares and comments. The
 * static manualPause and feelEnabled flags are shared by every instance, so a pause or feel toggle
 * on one page carries over to the next.
 */
package com.selnevo.amaze.module.detail;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.event.VideoEvent;
import com.selnevo.amaze.model.download.DownloadManager;
import com.selnevo.amaze.model.feel.FeelItem2;
import com.selnevo.amaze.model.feel.FeelManager;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.setting.SettingsData;
import com.selnevo.amaze.model.setting.SettingsManager;
import com.selnevo.amaze.model.settings.CommonSettings;
import com.selnevo.amaze.module.detail.event.CutVideoEvent;
import com.selnevo.amaze.module.detail.event.PlayCompleteEvent;
import com.selnevo.amaze.module.detail.util.PlaySegmentTracker;
import com.selnevo.amaze.module.detail.util.ShareUtils;
import com.selnevo.amaze.module.detail.widgets.BubbleView;
import com.selnevo.amaze.module.index.event.CardFocusedEvent;
import com.selnevo.amaze.module.index.event.DisableAutoFullscreenEvent;
import com.selnevo.amaze.module.index.event.FullScreenEvent;
import com.selnevo.amaze.module.index.event.RotateEvent;
import com.selnevo.amaze.module.index.tab.FocusManager;
import com.selnevo.amaze.utils.IpUtils;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.common.SessionManager;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ImageFadeUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.video.VideoHost;
import com.selnevo.support.video.VideoPlayerController;
import com.selnevo.support.video.VideoProvider;
import com.squareup.otto.Subscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The card can arrive through bindCard before or after the view exists; onDestroyView moves it to
 * pendingCard so a later onCreateView on the same instance restores it.
 */
public class DetailFragment extends BaseFragment {
    @BindView(R.id.video_holder)
    ViewGroup videoHolder;
    @BindView(R.id.cover)
    SimpleDraweeView firstFrame;
    @BindView(R.id.center_image)
    ImageView centerIamge;
    @BindView(R.id.center_text)
    TextView centerText;
    /**
     * Assigned only inside the provider's createPlayer and set to null by releasePlayer, so it
     * stays null until that createPlayer has been invoked for the current card.
     */
    private VideoPlayerController player;
    @BindView(R.id.time_bar)
    SeekBar timeBar;
    @BindView(R.id.bottom_control_bar)
    View bottomControlBar;
    @BindView(R.id.pause_button)
    ImageButton pauseButton;
    @BindView(R.id.time)
    TextView shownTime;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.info)
    View infoView;
    @BindView(R.id.header_text)
    TextView title;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.tags)
    ViewGroup tagsView;
    @BindView(R.id.feel_num)
    TextView feelNum;
    @BindView(R.id.feel_list)
    View feelList;
    @BindView(R.id.feel_button1)
    SimpleDraweeView feelButton1;
    @BindView(R.id.feel_button2)
    SimpleDraweeView feelButton2;
    @BindView(R.id.feel_button3)
    SimpleDraweeView feelButton3;
    @BindView(R.id.feel_button4)
    SimpleDraweeView feelButton4;
    @BindView(R.id.feel_animation)
    SimpleDraweeView feelAnimationView;
    @BindView(R.id.combo)
    TextView comboTextView;
    @BindView(R.id.gesture_mask)
    View mask;
    @BindView(R.id.cut)
    View cutView;
    @BindView(R.id.cut_1)
    TextView cut1;
    @BindView(R.id.cut_2)
    TextView cut2;
    @BindView(R.id.cut_3)
    TextView cut3;
    @BindView(R.id.cut_4)
    TextView cut4;
    @BindView(R.id.cut_5)
    TextView cut5;
    @BindView(R.id.cut_6)
    TextView cut6;
    @BindView(R.id.cut_7)
    TextView cut7;
    @BindView(R.id.cut_8)
    TextView cut8;
    @BindView(R.id.cut_9)
    TextView cut9;
    @BindView(R.id.cut_hint)
    TextView cutHint;
    @BindView(R.id.cut_button)
    TextView cutBtn;
    @BindView(R.id.whole_content)
    View wholeContent;
    @BindView(R.id.bubble_view)
    BubbleView bubbleView;
    @BindView(R.id.feel_file_image)
    ImageView feelImage;
    @BindView(R.id.download_image)
    ImageView downloadButton;
    @BindView(R.id.feel_content)
    RelativeLayout feelContent;
    @BindView(R.id.feel_image)
    ImageView openCloseFeelButton;
    @BindView(R.id.comment_num)
    TextView commentNum;
    @BindView(R.id.comment_button)
    View commentButton;
    @BindView(R.id.show_cut)
    View showCutBtn;
    @BindView(R.id.header)
    View backView;
    @BindView(R.id.feel_num2)
    TextView feelNum2;
    @BindView(R.id.feel_full_screen)
    View feelFullScreen;
    @BindView(R.id.favorite_image)
    ImageView favoriteButton;
    @BindView(R.id.text_holder)
    View textHolder;
    @BindView(R.id.play)
    ImageButton playButton;
    @BindView(R.id.loading)
    SimpleDraweeView progressBar;
    @BindView(R.id.rightcontent)
    View rightContent;
    @BindView(R.id.full_screen_control)
    Button fullScreenControl;
    @BindView(R.id.sharemenu)
    View shareMenu;
    @BindView(R.id.share_image)
    ImageView shareButton;
    @BindView(R.id.guide)
    View guideView;
    @BindView(R.id.bottom_bar)
    View feelButton;
    /**
     * Created on the first comment tap and reused afterwards; each tap hands it the current card
     * again.
     */
    private CommentFragment commentFragment;

    /**
     * One-shot guard for the playback-error retry in startPlayback; bindCard resets it, so each
     * bound card gets a single refetch.
     */
    private boolean cardRefreshing;
    /**
     * The nine reason labels in on-screen order; index i corresponds to bit i of selectedReasons
     * and to the card's i-th reason string.
     */
    private List<TextView> cutReasonViews = new LinkedList<>();
    /**
     * Bitmask of the chosen dislike reasons: bit i set means reason i is selected, so choosing
     * reasons 0 and 2 gives 0b101 = 5.
     */
    private int selectedReasons = 0;
    private Card currentCard;
    /**
     * 0 when no finger is down, 1 after a touch-down on the left half (brightness), 2 on the right
     * half (volume); onScroll and showLevelHint read it.
     */
    private int gestureMode;
    /**
     * Holds the card between onDestroyView and the next onCreateView when no new card has been
     * bound in between.
     */
    private Card pendingCard;
    /**
     * Volume and brightness are kept on a 0..1000 scale; dividing by 10 gives the whole percent
     * shown in the level hint.
     */
    private int volumeLevel = 0;
    private int brightnessLevel = 0;
    private boolean hideCutButton = false;
    /**
     * Each handler owns one kind of delayed task, so removeCallbacksAndMessages(null) on one of
     * them cancels only that kind (level hint, feel animation, info fade, control auto-hide,
     * delayed autoplay).
     */
    private Handler levelHintHandler = new Handler();
    private Handler feelAnimHandler = new Handler();
    private Handler infoHideHandler = new Handler();
    private Handler controlsHandler = new Handler();
    private Handler focusHandler = new Handler();
    private String channelId;
    private boolean standaloneMode = false;
    private boolean secondaryEntry = false;
    private boolean feelMenuFullScreen = false;
    /**
     * Static, so it is shared by all pages: set when the user pauses, it blocks autoplay on focus
     * and resume until playVideo clears it.
     */
    public static boolean manualPause;
    /**
     * True between onPause and onResume; the delayed autoplay task and progress updates check it
     * so playback does not start or continue in the background.
     */
    private boolean paused = false;
    /**
     * Last playback second seen by onProgressUpdate; when the error retry sets seekPending, the
     * recreated player is asked to seek back to this second.
     */
    private int pendingSeekSeconds = -1;
    private boolean seekPending = false;
    /**
     * Static, so switching feels off on one page also hides them on every page shown afterwards.
     */
    private static boolean feelEnabled = true;
    private boolean suppressFrameHide = false;
    /**
     * Starts true; setControlsVisible(true) fades the playback controls out and false fades them
     * in, so true is the state with the controls hidden.
     */
    private boolean controlsVisible = true;
    /**
     * Second at which progress last moved; compared with each new position to detect real
     * movement, and sent in the buffering report.
     */
    private int lastPlayPosition = 0;
    // this page's index in the pager, sent with completion and full-screen events
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setStandaloneMode(boolean standaloneMode) {
        this.standaloneMode = standaloneMode;
    }

    public void setSecondaryEntry(boolean secondaryEntry) {
        this.secondaryEntry = secondaryEntry;
    }

    public void setChannelId(String id) {
        this.channelId = id;
    }

    public void setHideCutButton(boolean hide) {
        this.hideCutButton = hide;
    }

    /**
     * Resets per-card state; the view work runs only once the views are bound, and otherwise
     * onCreateView's own refreshCutHint call covers it.
     */
    public void bindCard(Card card) {
        this.currentCard = card;
        cardRefreshing = false;
        selectedReasons = 0;
        if (cutView != null) {
            cutView.setVisibility(View.GONE);
            if (hideCutButton) {
                showCutBtn.setVisibility(View.GONE);
            }
            refreshCutHint();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, null);
        ButterKnife.bind(this, view);
        // Restores the card kept by onDestroyView when bindCard has not supplied a new one since.
        if (currentCard == null) {
            currentCard = pendingCard;
        }

        // onCreateView can run again on the same instance after onDestroyView, so the list is
        // cleared first; without it a second pass would append nine more labels and indices 0..8
        // would still point at the old views.
        cutReasonViews.clear();
        cutReasonViews.add(cut1);
        cutReasonViews.add(cut2);
        cutReasonViews.add(cut3);
        cutReasonViews.add(cut4);
        cutReasonViews.add(cut5);
        cutReasonViews.add(cut6);
        cutReasonViews.add(cut7);
        cutReasonViews.add(cut8);
        cutReasonViews.add(cut9);
        refreshCutHint();

        /** playback loading 加载动画start **/
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri("asset:///images/loading/loading.webp").setAutoPlayAnimations(true).build();
        // Loading spinner is an animated image from the app's assets that plays as soon as it is
        // attached.
        progressBar.setController(controller);
        /** playback loading 加载动画end **/

        bindFeelButton(feelButton1, FeelManager.getInstance().getFeel(0));
        bindFeelButton(feelButton2, FeelManager.getInstance().getFeel(1));
        bindFeelButton(feelButton3, FeelManager.getInstance().getFeel(2));
        bindFeelButton(feelButton4, FeelManager.getInstance().getFeel(3));
        // Setting manualPause keeps focus and resume from restarting playback; clearing
        // controlsHandler drops a pending auto-hide so the controls stay while paused.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.pause();
                    manualPause = true;
                }
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                controlsHandler.removeCallbacksAndMessages(null);
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });

        // Applies the shared feel flag, which another page may have changed since this instance
        // last had a view.
        feelContent.setVisibility(feelEnabled ? View.VISIBLE : View.GONE);

        // Receives only the events forwarded by fullScreenControl's touch listener below.
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // When the comment panel is open, a tap slides it 250dp out and shows the controls
                // without scheduling an auto-hide.
                if (rightContent.getVisibility() == View.VISIBLE) {
                    ImageFadeUtils.slideOut(rightContent, DensityUtils.dp2px(getActivity(), 250.0f), 0);
                    setControlsVisible(false, true, false, false);
                } else {
                    // Otherwise the tap flips the current state; allowHiding is true, so showing
                    // the controls while playing schedules them to hide again after 5 seconds.
                    setControlsVisible(!controlsVisible, true, true, false);
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap pauses a playing video the same way as the pause button; in every
                // other case, including no player yet, it goes through playVideo.
                if (player != null && player.isPlaying()) {
                    player.pause();
                    manualPause = true;
                    pauseButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    controlsHandler.removeCallbacksAndMessages(null);
                } else {
                    playVideo();
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only mostly vertical drags change a level; horizontal drags fall through to the
                // default handling.
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    // Percent values before the change, so the hint is refreshed only when the
                    // whole percent actually changes.
                    int volumePart = volumeLevel / 10;
                    int brightnessPart = brightnessLevel / 10;
                    Point point = new Point();
                    getActivity().getWindowManager().getDefaultDisplay().getSize(point);
                    // distanceY is positive when the finger moves up, so upward drags raise the
                    // level; a drag over 80% of the screen height spans the full 1000. On a 2000px
                    // display the divisor is 1600, so a 16px step gives 16/1600*1000 = 10, i.e.
                    // +1%; the cast truncates each event's share toward zero.
                    int result = (int) (distanceY / (point.y * 8 / 10) * 1000);
                    if (gestureMode == 1) {
                        brightnessLevel = result + brightnessLevel;
                        if (brightnessLevel > 1000) {
                            brightnessLevel = 1000;
                        }
                        if (brightnessLevel < 0) {
                            brightnessLevel = 0;
                        }
                        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                        // The window brightness field takes a 0..1 float, so 1000 maps to full
                        // brightness and 500 to half.
                        attributes.screenBrightness = brightnessLevel / 1000.0f;
                        getActivity().getWindow().setAttributes(attributes);
                        if (brightnessLevel / 10 != brightnessPart) {
                            showLevelHint((brightnessLevel / 10) + "%");
                        }
                    } else if (gestureMode == 2) {
                        volumeLevel = result + volumeLevel;
                        if (volumeLevel > 1000) {
                            volumeLevel = 1000;
                        }
                        if (volumeLevel < 0) {
                            volumeLevel = 0;
                        }
                        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // Maps 0..1000 onto the stream's integer steps with integer division: with
                        // a maximum of 15, level 500 sets 7; flag 0 shows no system volume panel.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume * volumeLevel / 1000, 0);
                        if (volumeLevel / 10 != volumePart) {
                            showLevelHint((volumeLevel / 10) + "%");
                        }
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        fullScreenControl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The mode is chosen at touch-down from which half of the display width was
                // touched, and reset on lift so later scrolls change nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int width = displayMetrics.widthPixels;
                    if (event.getX() < width / 2) {
                        gestureMode = 1;
                    } else {
                        gestureMode = 2;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    gestureMode = 0;
                }
                // The detector's result decides whether the touch is consumed by this control.
                return gestureDetector.onTouchEvent(event);
            }
        });

        return view;
    }

    /**
     * Shows the guide overlay while the settings say it is still due; tapping it records that it
     * was shown and hides it.
     */
    private void showGuideView() {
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
     * The item is stored as the view's tag so onFeelClicked can read its type and animation; a
     * null item leaves the button untouched.
     */
    private void bindFeelButton(SimpleDraweeView button, FeelItem2 item) {
        if (item != null) {
            button.setTag(item);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(item.getIconUrl())
                    .setAutoPlayAnimations(true)
                    .build();
            button.setController(controller);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the views for the current card; standalone pages receive no focus event from a
        // pager, so they focus their own card here, which needs currentCard to be set by then.
        refreshViews();
        if (player == null && standaloneMode) {
            onCardFocused(new CardFocusedEvent(currentCard.getDisplayId()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A focused page keeps its playback second on the card so a recreated view can seek back
        // to it; an unfocused one resets it to 0.
        if (player != null && FocusManager.getInstance().isFocused(currentCard.getDisplayId())) {
            if (currentCard != null) {
                currentCard.setCachedPlayTime(player.getCurrentPositionSeconds());
            }
            getBus().post(new VideoEvent(1, null));
        } else {
            if (currentCard != null) {
                currentCard.setCachedPlayTime(0);
            }
        }
        releasePlayer();
        // The card moves to pendingCard for the next onCreateView, and the image URIs are cleared
        // so the drawee views drop their images.
        pendingCard = currentCard;
        currentCard = null;
        feelButton1.setImageURI((String) null);
        feelButton2.setImageURI((String) null);
        feelButton3.setImageURI((String) null);
        feelButton4.setImageURI((String) null);
        feelAnimationView.setImageURI((String) null);
        firstFrame.setImageURI((String) null);
        avatar.setImageURI((String) null);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideProgress();
        if (currentCard != null) {
            // Playback resumes only when the user did not pause manually and this card is focused:
            // a ready player plays directly, otherwise playWhenReady decides between a local file
            // and the network settings.
            if (!manualPause) {
                if (player != null && player.isReady()
                        && currentCard != null && FocusManager.getInstance().isFocused(currentCard.getDisplayId())) {
                    player.play();
                } else {
                    if (FocusManager.getInstance().isFocused(currentCard.getDisplayId())) {
                        playWhenReady();
                    }
                }
            }
            refreshCounts();
            // Volume and brightness are re-read because they may have been changed outside the app
            // while paused.
            readVolume();
            readBrightness();
        }
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        hideProgress();
        paused = true;
        // Hides the controls, cancels their timer and shows the cover over the video surface
        // before pausing.
        setControlsVisible(true, true, false, false);
        controlsHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            firstFrame.setVisibility(View.VISIBLE);
            player.pause();
        }

        // Stores the playback second on the focused card so onResume or a later focus can seek
        // back; otherwise the stored time is cleared.
        if (player != null && FocusManager.getInstance().isFocused(currentCard.getDisplayId())) {
            if (currentCard != null) {
                currentCard.setCachedPlayTime(player.getCurrentPositionSeconds());
            }
        } else {
            if (currentCard != null) {
                currentCard.setCachedPlayTime(0);
            }
        }
    }

    /**
     * Only the cover's origin URL is used; a missing cover leaves the previous image in place.
     */
    private void loadCoverImage() {
        if (currentCard.getCover() != null && currentCard.getCover().getOrigin() != null) {
            firstFrame.setImageURI(currentCard.getCover().getOrigin());
        }
    }

    /**
     * Drops only the reference and the cover image; no method is called on the controller here.
     */
    public void releasePlayer() {
        firstFrame.setImageURI((String) null);
        player = null;
    }

    /**
     * The download icon has three states: file present on disk shows downloaded,
     * DownloadManager.isDownloaded true without a file shows downloading, anything else shows the
     * plain download icon.
     */
    public void updateHeader() {
        title.setText(currentCard.getName());
        feelImage.setImageResource(R.drawable.btn_index_feel);
        if (isDownloaded()) {
            downloadButton.setImageResource(R.mipmap.index_downloaded);
        } else {
            if (DownloadManager.getInstance().isDownloaded(currentCard)) {
                downloadButton.setImageResource(R.mipmap.index_downloading);
            } else {
                downloadButton.setImageResource(R.mipmap.index_download);
            }
        }
        refreshCounts();
    }

    /**
     * Rebuilds the tag row from scratch, prefixing each tag with "#".
     */
    private void refreshTags() {
        tagsView.removeAllViews();
        if (currentCard.getTags() != null && currentCard.getTags().size() > 0) {
            for (int i = 0; i < currentCard.getTags().size(); ++i) {
                String tag = "#" + currentCard.getTags().get(i);
                View tagView = createTagView(tag);
                tagsView.addView(tagView);
            }
        }
    }

    /**
     * Tapping a tag opens the search deep link with the tag text URL-encoded, '#' included, so
     * "#cats" becomes "%23cats".
     */
    private View createTagView(final String text) {
        View holder = LayoutInflater.from(getActivity()).inflate(R.layout.index_tab, null);
        TextView textView = (TextView) holder.findViewById(R.id.text);
        textView.setText(text);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = null;
                try {
                    url = "amaze://search/result?query=" + URLEncoder.encode(text, "UTF-8") + "&search_type=video";
                } catch (UnsupportedEncodingException e) {
                    // never happen
                }
                startActivity(url);
            }
        });
        return holder;
    }

    /**
     * Converts the stream volume to the 0..1000 scale with integer maths: 7 of 15 gives 466.
     */
    private void readVolume() {
        if (getActivity() != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            volumeLevel = 1000 * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
        }
    }

    private void readBrightness() {
        if (getActivity() != null) {
            WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
            // A negative window brightness means the window follows the system setting, so the
            // drag starts from the midpoint 500.
            if (attributes.screenBrightness < 0) {
                brightnessLevel = 500;
            } else {
                brightnessLevel = (int) (attributes.screenBrightness * 1000);
            }
        }
    }

    /**
     * Count strings are formatted by Card; the favourite icon is selected for any positive
     * getIsFavourite value.
     */
    private void refreshCounts() {
        String comment = currentCard.commentCount();
        commentNum.setText(comment);
        String num = currentCard.feelCount();
        feelNum.setText(num);
        feelNum2.setText(num);
        if (currentCard.getIsFavourite() > 0) {
            favoriteButton.setImageResource(R.mipmap.index_favorites_selected);
        } else {
            favoriteButton.setImageResource(R.mipmap.index_favorites);
        }
    }

    /**
     * Runs only with a card, bound views and an attached activity; it first slides the comment
     * panel out so a reused page opens without it.
     */
    public void refreshViews() {
        if (currentCard != null && firstFrame != null && getActivity() != null) {
            ImageFadeUtils.slideOut(rightContent, DensityUtils.dp2px(getActivity(), 250.0f), 0);
            updateHeader();
            refreshTags();
            loadCoverImage();
            loadAvatar(avatar);
            readVolume();
            readBrightness();
        }
    }

    private void loadAvatar(SimpleDraweeView avatarView) {
        // Clears any running animation before loading the author's avatar; a card without an
        // author keeps the previous image.
        avatarView.clearAnimation();
        if (currentCard.getAuthor() != null) {
            avatarView.setImageURI(Uri.parse(currentCard.getAuthor().getAvatarImage()));
        }
    }

    // Refreshes the card when the "t" expiry parameter of its video URL has passed the server time.
    private void ensureCardReady(final ReadyCallback callback) {
        // Every path that returns normally calls onReady, so the caller always goes on to post the
        // provider; only an outdated address triggers a network fetch first.
        String path = currentCard.getPath();
        if (path == null || path.equals("")) {
            if (callback != null) {
                callback.onReady();
            }
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(path);
        if (httpUrl == null) {
            if (callback != null) {
                callback.onReady();
            }
            return;
        }
        String expireString = httpUrl.queryParameter("t");
        if (TextUtils.isEmpty(expireString)) {
            if (callback != null) {
                callback.onReady();
            }
            return;
        } else {
            // parseInt throws NumberFormatException on a non-numeric value; otherwise t=1000 with
            // server time 1001 refetches the card, while t=1001 does not.
            int expire = Integer.parseInt(expireString);
            if (SessionManager.getInstance().getCurrentServerTime() > expire) {
                VideoRepository.getInstance().getDetail(currentCard.getDisplayId(), new NetworkUtils.ResultListener<Card>() {
                    @Override
                    public void onError(String error) {
                        // On a failed refetch the user sees the error, and playback still proceeds
                        // with the old card.
                        toast(error, currentCard.isRotated());
                        if (callback != null) {
                            callback.onReady();
                        }
                    }

                    @Override
                    public void onSuccess(Card result) {
                        // Replacing the card matters because createPlayer reads the path from
                        // currentCard.
                        currentCard = result;
                        if (callback != null) {
                            callback.onReady();
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onReady();
                }
                return;
            }
        }
    }

    /**
     * True only when DownloadManager has a saved path and that file still exists.
     */
    private boolean isDownloaded() {
        if (currentCard == null) {
            return false;
        }
        String path = DownloadManager.getInstance().getSavedFilePath(currentCard.getDisplayId());
        if (path == null || !FileUtils.fileExists(path)) {
            return false;
        }
        return true;
    }

    public void startPlayback() {
        if (currentCard == null) {
            return;
        }
        // A card without a path cannot play: the user is told it was removed and VideoEvent(1,
        // null) is posted instead of a provider.
        if (TextUtils.isEmpty(currentCard.getPath())) {
            toast(R.string.video_has_been_removed, currentCard.isRotated());
            getBus().post(new VideoEvent(1, null));
            return;
        }
        // The spinner is shown only for network playback, since a local file needs no fetch.
        if (!isDownloaded()) {
            showProgress(currentCard.isRotated());
        }
        ensureCardReady(new ReadyCallback() {
            @Override
            public void onReady() {
                hideProgress();
                // Resetting lets the first progress tick count as movement, which hides the cover
                // and spinner.
                lastPlayPosition = 0;
                // The refetch in ensureCardReady is asynchronous, so the page may be detached by
                // the time it returns.
                if (getActivity() != null) {
                    getBus().post(new VideoEvent(1, new VideoProvider() {
                        @Override
                        public ViewGroup getVideoHolder() {
                            return videoHolder;
                        }

                        @Override
                        public void onDetached() {
                            // NO OP
                        }

                        @Override
                        public VideoPlayerController createPlayer(VideoHost host) {
                            // A new controller is built each time this runs and is bound to this
                            // page's seek bar, time labels, spinner and cover.
                            player = new VideoPlayerController();
                            player.setVideoUrl(currentCard.getPath());
                            player.setSeekBar(timeBar);
                            player.setCurrentTimeView(shownTime);
                            player.setTotalTimeView(duration);
                            player.setLoadingView(progressBar);
                            player.setCoverView(firstFrame);
                            // seekPending is set by the error retry; the second is converted to
                            // milliseconds for the controller.
                            if (seekPending) {
                                player.setPendingSeek(pendingSeekSeconds * 1000);
                                seekPending = false;
                            }
                            // A stored time from onPause or onDestroyView is passed after the
                            // retry seek, e.g. 42 seconds becomes 42000 ms.
                            if (currentCard.getCachedPlayTime() > 0) {
                                player.setPendingSeek(currentCard.getCachedPlayTime() * 1000);
                            }
                            // Each new player starts the feel bubbles and the segment tracker,
                            // adds one to the local view count and marks the video watched, so a
                            // retry counts again.
                            FeelManager.getInstance().startFeels(bubbleView, feelContent, currentCard.getDisplayId(), player);
                            PlaySegmentTracker.getInstance().start(currentCard.getDisplayId(), channelId, currentCard.getMeta());
                            currentCard.setViewCount(currentCard.getViewCount() + 1);
                            VideoRepository.getInstance().markVideoWatched(currentCard.getDisplayId());
                            player.setPlaybackListener(new VideoPlayerController.VideoPlaybackListener() {
                                @Override
                                public void onPlaybackStarted() {
                                    ImageFadeUtils.fadeOut(firstFrame);
                                    // onPlaybackStarted already faded out the cover, so the next position
                                    // change in onProgress skips fading it again.
                                    suppressFrameHide = true;
                                    // Drops a pending auto-hide before deciding whether to
                                    // schedule a new one.
                                    controlsHandler.removeCallbacksAndMessages(null);
                                    if (feelEnabled) {
                                        FeelManager.getInstance().resume();
                                    }
                                    playButton.setVisibility(View.GONE);
                                    // The pause button is shown only when the controls are visible
                                    // and the spinner is not.
                                    if (!controlsVisible && progressBar.getVisibility() != View.VISIBLE) {
                                        pauseButton.setVisibility(View.VISIBLE);
                                    }
                                    if (getActivity() != null) {
                                        // Keeps the screen on while the video plays; onError
                                        // clears the flag.
                                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    }
                                    // If the controls are on screen when playback starts, they
                                    // hide after 5 seconds.
                                    if (!controlsVisible) {
                                        controlsHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                setControlsVisible(true, true, false, false);
                                            }
                                        }, 5000);
                                    }
                                }

                                @Override
                                public void onError(int error) {
                                    // Stops the feel bubbles and shows the play button so the user
                                    // can retry by hand if the automatic retry does not run.
                                    FeelManager.getInstance().pause();
                                    progressBar.setVisibility(View.GONE);
                                    playButton.setVisibility(View.VISIBLE);
                                    if (getActivity() != null) {
                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    }
                                    if (!cardRefreshing) {
                                        // Retry once with a freshly fetched video address.
                                        cardRefreshing = true;
                                        // Makes the next player seek back to pendingSeekSeconds,
                                        // the last second seen by onProgressUpdate.
                                        seekPending = true;
                                        progressBar.setVisibility(View.VISIBLE);
                                        playButton.setVisibility(View.GONE);
                                        VideoRepository.getInstance().getDetail(currentCard.getDisplayId(), new NetworkUtils.ResultListener<Card>() {
                                            @Override
                                            public void onError(String error) {
                                                progressBar.setVisibility(View.GONE);
                                                playButton.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onSuccess(Card result) {
                                                currentCard = result;
                                                // Posts VideoEvent(1, null) first, then
                                                // playWhenReady starts a fresh pass with the
                                                // refetched card's path.
                                                getBus().post(new VideoEvent(1, null));
                                                playWhenReady();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onRelease() {
                                    // Sends the tracked segment when the player is released.
                                    PlaySegmentTracker.getInstance().report(0, false);
                                }

                                @Override
                                public void onBufferingStart() {
                                    // Reports a stall with the video id, device IP, the fixed
                                    // "720p" label, the last position in seconds and the video
                                    // address.
                                    RequestFactory.createRequest("video_block")
                                            .put("video_id", currentCard.getDisplayId())
                                            .put("ip_address", IpUtils.getIpInfo(getActivity(), getActivity().getApplicationInfo().uid).getAddress())
                                            .put("definition", "720p")
                                            .put("position", lastPlayPosition + "")
                                            .put("cdn_info", currentCard.getPath())
                                            .send();
                                }

                                @Override
                                public void onPrepared() {

                                }

                                @Override
                                public void onCompletion() {
                                    // Clears the stored time so the next focus starts from 0;
                                    // pager pages post PlayCompleteEvent with their pager
                                    // position, while standalone pages show the play button and
                                    // the controls.
                                    if (currentCard != null) {
                                        currentCard.setCachedPlayTime(0);
                                    }
                                    getBus().post(new VideoEvent(1, null));
                                    timeBar.setProgress(0);
                                    if (!standaloneMode) {
                                        getBus().post(new PlayCompleteEvent(currentCard.getDisplayId(), getPosition()));
                                    } else {
                                        playButton.setVisibility(View.VISIBLE);
                                        setControlsVisible(false, true, false, false);
                                    }
                                }

                                @Override
                                public void onSeekTo(int current) {
                                    // A seek starts a new tracked segment; if playback was paused
                                    // (play button shown) it resumes, and the spinner stays until
                                    // the position moves again.
                                    PlaySegmentTracker.getInstance().advanceSegment(current);
                                    if (playButton.getVisibility() == View.VISIBLE) {
                                        playVideo();
                                        playButton.setVisibility(View.GONE);
                                        pauseButton.setVisibility(View.VISIBLE);
                                    }
                                    progressBar.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onProgressUpdate(int current, int total) {
                                    if (player != null) {
                                        // Progress counts only while in the foreground and not
                                        // paused; otherwise this page runs its own onPause to
                                        // pause the player and store the time.
                                        if (isActivityForeground() && !paused) {
                                            PlaySegmentTracker.getInstance().setSegmentEnd(player.getCurrentPositionSeconds());
                                            pendingSeekSeconds = player.getCurrentPositionSeconds();
                                            // Only a real change of second hides the spinner:
                                            // going from 12 to 13 hides it and stores 13, while
                                            // another tick at 13 does nothing.
                                            if (lastPlayPosition != pendingSeekSeconds) {
                                                if (suppressFrameHide) {
                                                    suppressFrameHide = false;
                                                } else {
                                                    ImageFadeUtils.fadeOut(firstFrame);
                                                }
                                                progressBar.setVisibility(View.GONE);
                                                lastPlayPosition = pendingSeekSeconds;
                                            }
                                        } else {
                                            onPause();
                                        }
                                    }
                                }
                            });
                            // Hides the play button as soon as the player exists.
                            playButton.setVisibility(View.GONE);
                            return player;
                        }
                    }));
                }
            }
        });
    }

    /**
     * Called when the card's address is ready to use, whether or not a refetch happened.
     */
    private interface ReadyCallback {
        void onReady();
    }

    /**
     * Clears manualPause, shows the spinner and fades the info header after 3 seconds; a ready
     * player resumes in place, anything else goes through startPlayback.
     */
    private void playVideo() {
        manualPause = false;
        playButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        infoHideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageFadeUtils.fadeOut(infoView);
            }
        }, 3000);
        if (player != null && player.isReady()) {
            player.play();
        } else {
            startPlayback();
        }
    }

    @Subscribe
    public void onCardFocused(CardFocusedEvent e) {
        // A new focus cancels any delayed autoplay still queued from an earlier focus.
        if (focusHandler != null) {
            focusHandler.removeCallbacksAndMessages(null);
        }
        // Any other card id, or a missing one, means this page lost focus: its stored time is
        // cleared and its guide and playback buttons are hidden.
        if (e.getVideoId() == null || currentCard == null || !e.getVideoId().equals(currentCard.getDisplayId())) {
            if (currentCard != null) {
                currentCard.setCachedPlayTime(0);
            }
            guideView.setVisibility(View.GONE);
            bottomControlBar.setVisibility(View.INVISIBLE);
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
        } else {
            showGuideView();
            // The focused page tells listeners whether its card is rotated before starting
            // playback.
            getBus().post(new RotateEvent(currentCard.isRotated()));
            if (!manualPause) {
                playWhenReady();
            } else {
                playButton.setVisibility(View.VISIBLE);
            }

            // Hides the controls but keeps the info header (hideTextHeader false), and marks the
            // FullScreenEvent as coming from focus.
            setControlsVisible(true, false, false, true);
            infoView.setVisibility(View.VISIBLE);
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
    }

    private void playWhenReady() {
        // A downloaded file replaces the card's path and plays at once; otherwise the decision
        // waits 500 ms, so fast swipes cancel it through the next onCardFocused.
        String path = DownloadManager.getInstance().getSavedFilePath(currentCard.getDisplayId());
        if (path != null && FileUtils.fileExists(path)) {
            currentCard.setPath(path);
            playButton.setVisibility(View.GONE);
            playVideo();
        } else {
            focusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped when the page was detached or paused during the delay.
                    if (getActivity() != null && !paused) {
                        SettingsManager.getInstance().loadSettings(new SettingsManager.SettingsListener() {
                            @Override
                            public void onSettingsLoaded(SettingsData settings) {
                                // Autoplay happens on Wi-Fi when settings are missing or
                                // auto-download is off, and off Wi-Fi when auto-play is on; every
                                // other case (Wi-Fi with auto-download on, or off Wi-Fi with
                                // auto-play off or no settings) shows the play button and info
                                // instead.
                                if (NetworkUtils.isWifiConnected(getActivity()) && (settings == null || !settings.isAutoDownload())) {

                                } else if (!NetworkUtils.isWifiConnected(getActivity()) && settings != null && settings.isAutoPlay()) {

                                } else {
                                    playButton.setVisibility(View.VISIBLE);
                                    infoView.setVisibility(View.VISIBLE);
                                    if (getActivity() != null) {
                                        getBus().post(new VideoEvent(1, null));
                                    }
                                    return;
                                }
                                playVideo();
                            }
                        });
                    }
                }
            }, 500);
        }
    }

    /**
     * Every call first cancels the auto-hide timer and records the state; passing true fades the
     * pause button, bottom bar, cut button, cut panel, share menu and mask out, and the info
     * header only when hideTextHeader is set.
     */
    private void setControlsVisible(boolean visible, boolean hideTextHeader, boolean allowHiding, boolean fromFocus) {
        controlsHandler.removeCallbacksAndMessages(null);
        controlsVisible = visible;
        if (visible) {
            ImageFadeUtils.fadeOut(pauseButton);
            if (hideTextHeader) {
                ImageFadeUtils.fadeOut(infoView);
            }
            ImageFadeUtils.fadeOut(bottomControlBar);
            ImageFadeUtils.fadeOut(showCutBtn);
            ImageFadeUtils.fadeOut(cutView);
            ImageFadeUtils.fadeOut(shareMenu);
            // With the controls hidden, the full-screen feel entry follows the shared feel flag.
            if (feelFullScreen != null) {
                if (feelEnabled) {
                    feelFullScreen.setVisibility(View.VISIBLE);
                } else {
                    feelFullScreen.setVisibility(View.GONE);
                }
            }
            if (standaloneMode || secondaryEntry) {
                backView.setVisibility(View.GONE);
                ImageFadeUtils.fadeOut(backView);
            }
            ImageFadeUtils.fadeOut(mask);
        } else {
            // Showing the controls cancels the pending info fade from playVideo.
            infoHideHandler.removeCallbacksAndMessages(null);
            // The pause button appears only while playing and when neither the play button nor the
            // spinner is on screen.
            if (player != null && player.isPlaying() && playButton.getVisibility() != View.VISIBLE && progressBar.getVisibility() != View.VISIBLE) {
                ImageFadeUtils.fadeIn(pauseButton);
            }
            if (standaloneMode || secondaryEntry) {
                ImageFadeUtils.fadeIn(backView);
            }
            // The cut button stays hidden for pages configured with setHideCutButton(true).
            if (!hideCutButton) {
                ImageFadeUtils.fadeIn(showCutBtn);
            }
            ImageFadeUtils.fadeIn(bottomControlBar);
            ImageFadeUtils.fadeIn(infoView);
            ImageFadeUtils.fadeOut(feelList);
            feelFullScreen.setVisibility(View.GONE);
            // With allowHiding and a playing video, the controls hide again after 5 seconds.
            if (allowHiding) {
                controlsHandler.removeCallbacksAndMessages(null);
                if (player != null && player.isPlaying()) {
                    controlsHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setControlsVisible(true, true, false, false);
                        }
                    }, 5000);
                }
            }
            ImageFadeUtils.fadeIn(mask);
        }
        // The event carries the card id and pager position, so it is posted only with a card and
        // an attached activity.
        if (getActivity() != null && currentCard != null) {
            getBus().post(new FullScreenEvent(controlsVisible, currentCard.getDisplayId(), getPosition(), fromFocus));
        }
    }

    @OnClick(R.id.feel_button)
    public void showFeelMenu() {
        // Logs the tap, hides the controls and opens the feel list in the non-full-screen variant,
        // so hideFeelMenu brings the controls back.
        RequestFactory.createRequest("click_feel")
                .put("video_id", currentCard.getDisplayId())
                .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                .send();
        setControlsVisible(true, true, false, false);
        feelFullScreen.setVisibility(View.GONE);
        feelMenuFullScreen = false;
        feelList.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.feel_button_full_screen)
    public void showFeelMenuFullScreen() {
        // Leaves the controls as they are; closing this variant swaps back to the full-screen feel
        // entry.
        feelMenuFullScreen = true;
        feelFullScreen.setVisibility(View.GONE);
        feelList.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.feel_list)
    public void hideFeelMenu() {
        // The full-screen variant only swaps the list for the entry button; the normal variant
        // shows the controls again, which also fades the list out.
        if (feelMenuFullScreen) {
            feelList.setVisibility(View.GONE);
            if (feelEnabled) {
                feelFullScreen.setVisibility(View.VISIBLE);
            } else {
                feelFullScreen.setVisibility(View.GONE);
            }
        } else {
            setControlsVisible(false, true, false, false);
        }
    }

    @OnClick(R.id.feel_button1)
    public void clickFeel1() {
        onFeelClicked(feelButton1);
    }

    @OnClick(R.id.feel_button2)
    public void clickFeel2() {
        onFeelClicked(feelButton2);
    }

    @OnClick(R.id.feel_button3)
    public void clickFeel3() {
        onFeelClicked(feelButton3);
    }

    @OnClick(R.id.feel_button4)
    public void clickFeel4() {
        onFeelClicked(feelButton4);
    }

    @OnClick(R.id.back)
    public void goBack() {
        // Closes the hosting activity.
        getActivity().finish();
    }

    private void onFeelClicked(final SimpleDraweeView parent) {
        // The tag is set only by bindFeelButton, so an unbound slot is ignored.
        FeelItem2 item = (FeelItem2) parent.getTag();
        if (item == null || !(item instanceof FeelItem2)) {
            return;
        }
        final int position;
        // The feel is stamped with the current playback second, or 0 before a player exists.
        if (player == null) {
            position = 0;
        } else {
            position = player.getCurrentPositionSeconds();
        }
        RequestFactory.createRequest("feel")
                .put("video_id", currentCard.getDisplayId())
                .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                .put("type", item.getType() + "")
                .send();
        VideoRepository.getInstance().addFeel(item.getType(), currentCard.getDisplayId(), position, null);

        // Cancels the previous hide timer, so repeated taps keep the animation on screen.
        feelAnimHandler.removeCallbacksAndMessages(null);

        FeelItem2 lastFeel = (FeelItem2) feelAnimationView.getTag();
        // The local feel count goes up at once, without waiting for the repository call.
        currentCard.setFeelCount(currentCard.getFeelCount() + 1);
        refreshCounts();

        FeelManager.getInstance().addFeel(item.getType(), position);

        // A tap of the same type while the last animation is still visible is a combo: the counter
        // in comboTextView's tag grows, and from 2 upward "xN" is shown with a 300 ms scale from
        // 4x and a fade-in.
        if (feelAnimationView.getVisibility() == View.VISIBLE && lastFeel != null && lastFeel.getType() == item.getType()) {
            // The first tap of a new feel stores 1 in the tag, so the next matching tap makes 2
            // and shows "x2".
            Integer currentComboCount = (Integer) comboTextView.getTag();
            if (currentComboCount == null) {
                currentComboCount = 0;
            }
            currentComboCount++;
            comboTextView.setTag(currentComboCount);
            if (currentComboCount > 1) {
                comboTextView.setText("x" + currentComboCount);
                ScaleAnimation scaleAnimation = new ScaleAnimation(4f, 1f, 4f, 1f);
                scaleAnimation.setDuration(300);

                AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1f);
                alphaAnimation.setDuration(300);

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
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
                comboTextView.startAnimation(animationSet);
            } else {
                comboTextView.setText("");
            }

            // The combo branch schedules its own 2.5 s hide; the normal controls return afterwards
            // unless the feel menu was opened in full-screen mode.
            feelAnimHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageFadeUtils.fadeOut(feelAnimationView);
                    ImageFadeUtils.fadeOut(comboTextView);
                    if (!feelMenuFullScreen) {
                        setControlsVisible(false, true, false, false);
                    }
                }
            }, 2500);
        } else {
            // A new feel type, or a tap after the animation has faded, starts a fresh fly-in with
            // the combo count reset to 1.
            comboTextView.setText("");
            comboTextView.setTag(1);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(item.getAnimationUrl()).setAutoPlayAnimations(true).build();
            feelAnimationView.setController(controller);

            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int startX = location[0];
            int startY = location[1];

            // Size of the tapped button relative to the animation view: a 50px button and a 200px
            // view give 0.25.
            float ratio = (float) parent.getWidth() / (float) feelAnimationView.getWidth();

            feelAnimationView.getLocationOnScreen(location);

            // The start offset is the screen distance from the button to the animation view,
            // divided by ratio; with ratio 0.25, a 100px gap starts at 400.
            TranslateAnimation translateAnimation = new TranslateAnimation((startX - location[0]) * (1.0f / ratio), 0, (startY - location[1]) * (1.0f / ratio), 0);
            translateAnimation.setDuration(1000);

            // Scales from the button's size up to the full view over the same 1000 ms as the move.
            ScaleAnimation scaleAnimation = new ScaleAnimation(ratio, 1f, ratio, 1f);
            scaleAnimation.setDuration(1000);

            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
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
                    // The 2.5 s hide timer starts only once the fly-in has ended.
                    feelAnimHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImageFadeUtils.fadeOut(feelAnimationView);
                            ImageFadeUtils.fadeOut(comboTextView);
                            if (!feelMenuFullScreen) {
                                setControlsVisible(false, true, false, false);
                            }
                        }
                    }, 2500);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            feelAnimationView.startAnimation(animationSet);
        }
        // Remembers this feel so the next tap can be compared with it for a combo.
        feelAnimationView.setTag(item);
    }

    @OnClick(R.id.comment_button)
    public void goComment() {
        // Hides the controls, slides in the 250dp comment panel and puts the reused comment
        // fragment in it as a child fragment.
        setControlsVisible(true, true, false, false);
        ImageFadeUtils.slideIn(rightContent, DensityUtils.dp2px(getActivity(), 250.0f), 0);
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
        }
        commentFragment.setCard(currentCard);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.rightcontent, commentFragment)
                .commit();
    }

    @OnClick(R.id.avatar)
    public void viewAuthoer() {
        // Opens the profile only for an author that has an id; otherwise the tap does nothing.
        if (currentCard == null || currentCard.getAuthor() == null || currentCard.getAuthor().getLeappId() == null) {
            return;
        }
        RequestFactory.createRequest("view_user")
                .put("from", "video")
                .put("target", currentCard.getAuthor().getLeappId())
                .put("video_id", currentCard.getDisplayId())
                .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                .send();
        startActivity("amaze://user/profile", currentCard.getAuthor());
    }

    @OnClick(R.id.download)
    public void downloadVideo() {
        // Logs the tap; a file already on disk just refreshes the icon, and otherwise addTask
        // returning false is reported as a download already running.
        ActionLogger.createWith("landscape", new FromDetailBuilder().setId(currentCard.getDisplayId()).generateFromDetailJson())
                .logClickDownload(currentCard.getDisplayId(), new Gson().toJson(currentCard.getMeta()));
        if (isDownloaded()) {
            downloadButton.setImageResource(R.mipmap.index_downloaded);
            toast(R.string.video_downloaded);
        } else {
            boolean success = DownloadManager.getInstance().addTask(currentCard, getActivity());
            if (success) {
                RequestFactory.createRequest("download")
                        .put("video_id", currentCard.getDisplayId())
                        .send();
                downloadButton.setImageResource(R.mipmap.index_downloading);
                toast(R.string.begin_download);
            } else {
                toast(R.string.video_downloading);
            }
        }
    }

    @OnClick(R.id.weixin)
    public void shareWiexin() {
        shareTo("wechat");
    }

    @OnClick(R.id.pengyouquan)
    public void sharePengyouquan() {
        shareTo("pengyouquan");
    }

    @OnClick(R.id.weibo)
    public void shareWeibo() {
        shareTo("weibo");
    }

    @OnClick(R.id.qq)
    public void shareQQ() {
        shareTo("qq");
    }

    private void shareTo(String type) {
        // The progress indicator stays until the share callback reports success, cancel or error.
        showProgress();
        if (player != null && player.isPlaying()) {
            player.pause();
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            controlsHandler.removeCallbacksAndMessages(null);
        }
        // Only a share of type "weibo" marks the pause as manual; for other types onResume may
        // restart playback when the user returns.
        if (type != null && type.equals("weibo")) {
            manualPause = true;
        }
        ShareUtils.shareVideoWithFetch(currentCard, channelId, type, new ShareUtils.ShareCallback() {
            @Override
            public void onSuccess() {
                hideProgress();
            }

            @Override
            public void onCancel() {
                hideProgress();
            }

            @Override
            public void onError() {
                hideProgress();
            }
        });
    }

    private void toggleReason(final TextView textView, final int reason) {
        // XOR flips the reason's bit: with 0b101 selected, toggling reason 2 gives 0b001.
        selectedReasons = (selectedReasons ^ (1 << reason));
        refreshCutHint();
    }

    /**
     * Hides the label's container when the card has no reason at this index; a selected reason is
     * drawn blue, the rest white.
     */
    private void bindReasonView(final TextView textView, int reason) {
        if (getActivity() == null || currentCard == null) {
            return;
        }
        View parent = (View) textView.getParent();
        if (currentCard.getReasons() != null && currentCard.getReasons().size() > reason) {
            parent.setVisibility(View.VISIBLE);
            textView.setText(currentCard.getReasons().get(reason));
            if (((selectedReasons >> reason) & 1) > 0) {
                textView.setTextColor(ResourceUtils.getColor(getActivity(), R.color.color_default_classic));
                parent.setBackgroundResource(R.drawable.radius_background_border_blue_10);
            } else {
                textView.setTextColor(ResourceUtils.getColor(getActivity(), R.color.white));
                parent.setBackgroundResource(R.drawable.radius_background_border_white_10);
            }
        } else {
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the card has no reasons; otherwise {"data": [...]} with the selected texts
     * in index order, so bits 0 and 2 with reasons [a, b, c] give ["a", "c"].
     */
    private JsonObject buildReasonsJson() {
        if (currentCard == null || currentCard.getReasons() == null || currentCard.getReasons().size() == 0) {
            return null;
        }
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < 9; ++i) {
            if (((selectedReasons >> i) & 1) > 0 && i < currentCard.getReasons().size()) {
                jsonArray.add(currentCard.getReasons().get(i));
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", jsonArray);
        return result;
    }

    /**
     * Counts the set bits among the nine reason bits: 0b101 gives 2.
     */
    private int countSelectedReasons() {
        int result = 0;
        for (int i = 0; i < 9; ++i) {
            if (((selectedReasons >> i) & 1) > 0) {
                ++result;
            }
        }
        return result;
    }

    /**
     * Needs an attached activity for the string and colour lookups; the hint puts the count
     * between two strings, and the button switches to the submit text once at least one reason is
     * chosen.
     */
    private void refreshCutHint() {
        if (getActivity() == null) {
            return;
        }
        for (int i = 0; i < 9; ++i) {
            bindReasonView(cutReasonViews.get(i), i);
        }
        int selected = countSelectedReasons();
        if (selected > 0) {
            cutHint.setText(ResourceUtils.getString(getActivity(), R.string.selected_reason1) + selected + ResourceUtils.getString(getActivity(), R.string.selected_reason2));
            cutBtn.setText(R.string.submit);
        } else {
            cutHint.setText(R.string.choose_reason);
            cutBtn.setText(R.string.dislike);
        }
    }

    @OnClick(R.id.show_cut)
    public void showOrHideCutView() {
        if (cutView.getVisibility() == View.VISIBLE) {
            cutView.setVisibility(View.GONE);
        } else {
            controlsHandler.removeCallbacksAndMessages(null);
            cutView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.cut_button)
    public void cutVideo() {
        // Sends the dislike with the chosen reasons (null when the card has none), slides the
        // whole page up by its own height over 300 ms, and posts CutVideoEvent only once the slide
        // has ended.
        cutView.setVisibility(View.GONE);
        RequestFactory.createRequest("dislike")
                .put("video_id", currentCard.getDisplayId())
                .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                .put("reason", buildReasonsJson())
                .send();
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -wholeContent.getHeight());
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (wholeContent != null) {
                    wholeContent.clearAnimation();
                }
                getBus().post(new CutVideoEvent());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        wholeContent.startAnimation(translateAnimation);
    }

    /**
     * Registering a click listener makes the view clickable, so taps on it are consumed here and
     * do nothing.
     */
    @OnClick(R.id.cutbg)
    public void cutBg() {
    }

    /**
     * Each reason label passes its zero-based index, matching its place in cutReasonViews and its
     * bit in selectedReasons.
     */
    @OnClick(R.id.cut_1)
    public void cut1() {
        toggleReason(cut1, 0);
    }

    @OnClick(R.id.cut_2)
    public void cut2() {
        toggleReason(cut2, 1);
    }

    @OnClick(R.id.cut_3)
    public void cut3() {
        toggleReason(cut3, 2);
    }

    @OnClick(R.id.cut_4)
    public void cut4() {
        toggleReason(cut4, 3);
    }

    @OnClick(R.id.cut_5)
    public void cut5() {
        toggleReason(cut5, 4);
    }

    @OnClick(R.id.cut_6)
    public void cut6() {
        toggleReason(cut6, 5);
    }

    @OnClick(R.id.cut_7)
    public void cut7() {
        toggleReason(cut7, 6);
    }

    @OnClick(R.id.cut_8)
    public void cut8() {
        toggleReason(cut8, 7);
    }

    @OnClick(R.id.cut_9)
    public void cut9() {
        toggleReason(cut9, 8);
    }

    @OnClick(R.id.share)
    public void showShareMenu() {
        // Closing the share menu restarts the 5 second hide timer; opening it cancels the timer.
        if (shareMenu.getVisibility() == View.VISIBLE) {
            ImageFadeUtils.fadeOut(shareMenu);
            controlsHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setControlsVisible(true, true, false, false);
                }
            }, 5000);
        } else {
            ImageFadeUtils.fadeIn(shareMenu);
            controlsHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.feel_image)
    public void openOrCloseFeel() {
        if (feelEnabled) {
            RequestFactory.createRequest("close_feel")
                    .put("video_id", currentCard.getDisplayId())
                    .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                    .send();
            feelEnabled = false;
            openCloseFeelButton.setImageResource(R.drawable.btn_open_feel);
            FeelManager.getInstance().pause();
        } else {
            RequestFactory.createRequest("open_feel")
                    .put("video_id", currentCard.getDisplayId())
                    .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                    .send();
            feelEnabled = true;
            openCloseFeelButton.setImageResource(R.drawable.btn_close_feel);
            FeelManager.getInstance().resume();
        }
        feelContent.setVisibility(feelEnabled ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.favorite_image)
    public void favoriteVideo() {
        // The icon and flag change right away; the favourite count changes only on success, and
        // the removal path keeps it at 0 or above. On error only a toast is shown, while the icon
        // and flag stay as set.
        if (currentCard.getIsFavourite() > 0) {
            RequestFactory.createRequest("remove_favourite")
                    .put("video_id", currentCard.getDisplayId())
                    .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                    .send();
            favoriteButton.setImageResource(R.mipmap.index_favorites);
            currentCard.setIsFavourite(0);
            VideoRepository.getInstance().deleteFavourite(currentCard.getDisplayId(), new NetworkUtils.ResultListener<Void>() {
                @Override
                public void onError(String error) {
                    toast(error);
                }

                @Override
                public void onSuccess(Void result) {
                    toast(R.string.not_collect_done);
                    int nCount = currentCard.getFavouriteCount() - 1;
                    if (nCount < 0) {
                        nCount = 0;
                    }
                    currentCard.setFavouriteCount(nCount);
                    refreshCounts();
                }
            });
        } else {
            RequestFactory.createRequest("add_favourite")
                    .put("video_id", currentCard.getDisplayId())
                    .put("channel_id", TextUtils.isEmpty(channelId) ? null : channelId)
                    .send();
            favoriteButton.setImageResource(R.mipmap.index_favorites_selected);
            currentCard.setIsFavourite(1);
            VideoRepository.getInstance().addToFavourite(currentCard.getDisplayId(), new NetworkUtils.ResultListener<Void>() {
                @Override
                public void onError(String error) {
                    toast(error);
                }

                @Override
                public void onSuccess(Void result) {
                    toast(R.string.collect_done);
                    currentCard.setFavouriteCount(currentCard.getFavouriteCount() + 1);
                    refreshCounts();
                }
            });
        }
    }

    @Subscribe
    public void doNotAutoFullScreen(DisableAutoFullscreenEvent event) {
        controlsHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Each call restarts the one-second timer, so the hint stays while the drag keeps changing the
     * level; the icon follows gestureMode, with 1 showing brightness and anything else volume.
     */
    private void showLevelHint(String text) {
        levelHintHandler.removeCallbacksAndMessages(null);

        textHolder.setVisibility(View.VISIBLE);
        if (gestureMode == 1) {
            centerIamge.setImageResource(R.mipmap.index_bright);
        } else {
            centerIamge.setImageResource(R.mipmap.index_voice);
        }
        centerText.setText(text);
        levelHintHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textHolder.setVisibility(View.GONE);
            }
        }, 1000);
    }
}
