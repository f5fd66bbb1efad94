/*
 * Replays timed reactions over video playback: a per-second table of feels and gifts, loaded from
 * the video repository or added locally, is played back while a player runs. startFeels binds the
 * bubble view, container and player and fetches the table. resume starts a 250 ms loop on
 * timerHandler that splits each second into four phases; for the current second it floats feel
 * bubbles through the bubble view and shows gift banners. Gift banners are GiftView objects kept
 * in an active list of at most three slots, newest first, plus a queue of recycled views, and each
 * view reports back through GiftViewListener when it slides out. init must run first, since it
 * fills the id maps and the slot offsets.
 */
package com.selnevo.amaze.model.feel;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Feel;
import com.selnevo.amaze.model.models.FeelItem;
import com.selnevo.amaze.model.models.GiftItem;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.models.VideoFeels;
import com.selnevo.amaze.module.detail.widgets.BubbleView;
import com.selnevo.support.accountmodule.entity.SimpleUserInfo;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ImageFadeUtils;
import com.selnevo.support.video.VideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FeelManager {

    private static volatile FeelManager instance;

    /**
     * Double-checked locking; volatile on instance lets other threads see the object only once it
     * is fully constructed.
     */
    public static FeelManager getInstance() {
        if (instance == null) {
            synchronized (FeelManager.class) {
                if (instance == null) {
                    instance = new FeelManager();
                }
            }
        }
        return instance;
    }

    private FeelManager() {
    }

    /**
     * Holds ids 2 to 4 after init; together with firstFeels it forms the index space of getFeel.
     */
    private List<FeelItem2> laterFeels = new ArrayList<>();
    /**
     * Holds only id 1 after init. Entries here are also put into feelsById, and that map is what
     * makes addFeel and showGift treat an id as a gift.
     */
    private List<FeelItem2> firstFeels = new ArrayList<>();
    private Map<Integer, FeelItem2> feelsById = new HashMap<>();
    /**
     * Small bubble drawables for the non-gift ids 2 to 4, used by showFeel.
     */
    private Map<Integer, Drawable> drawablesById = new HashMap<>();
    /**
     * Runs the jittered showFeel calls. resume clears only timerHandler, so bubbles already queued
     * here still run.
     */
    private Handler handler = new Handler();
    private Drawable feelDrawable3, feelDrawable4, feelDrawable2;

    /**
     * Fills the id tables and drawables and derives the three banner slot offsets; the rest of the
     * class reads these, so it must run before startFeels.
     */
    public void init(Context context) {
        firstFeels.add(new FeelItem2("asset:///feel/feel1.webp", "asset:///feel/bigfeel1.webp", 1));
        for (int i = 0; i < firstFeels.size(); i++) {
            FeelItem2 feel = firstFeels.get(i);
            // Key is position plus one, so the single entry gets key 1, matching its id.
            feelsById.put(i + 1, feel);

        }
        laterFeels.add(new FeelItem2("asset:///feel/feel2.webp", "asset:///feel/bigfeel2.webp", 2));
        laterFeels.add(new FeelItem2("asset:///feel/feel3.webp", "asset:///feel/bigfeel3.webp", 3));
        laterFeels.add(new FeelItem2("asset:///feel/feel4.webp", "asset:///feel/bigfeel4.webp", 4));
        // The getDrawable overload that takes a theme exists from API 21 on; older versions use
        // the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            feelDrawable2 = context.getResources().getDrawable(R.mipmap.feel2,null);
            feelDrawable3 = context.getResources().getDrawable(R.mipmap.feel3,null);
            feelDrawable4 = context.getResources().getDrawable(R.mipmap.feel4,null);
        }else {
            feelDrawable2 = context.getResources().getDrawable(R.mipmap.feel2);
            feelDrawable3 = context.getResources().getDrawable(R.mipmap.feel3);
            feelDrawable4 = context.getResources().getDrawable(R.mipmap.feel4);
        }
        drawablesById.put(2, feelDrawable2);
        drawablesById.put(3, feelDrawable3);
        drawablesById.put(4, feelDrawable4);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        wm.getDefaultDisplay().getSize(screenSize);
        // Uses the shorter screen side, so the slots come out the same in portrait and landscape.
        int screenWidth = (screenSize.x > screenSize.y) ? screenSize.y : screenSize.x;
        int itemSize = DensityUtils.dpToPx(context, 80);
        // Centres three 80 dp items on the shorter side. E.g. a 1080 px side with 80 dp = 240 px
        // gives 180, 420 and 660; these become the banners' top margins, with the first used by
        // the newest banner.
        firstSlotX = (screenWidth - (itemSize * 3)) / 2;
        secondSlotX = firstSlotX + itemSize;
        thirdSlotX = secondSlotX + itemSize;
    }

    /**
     * Maps a flat index onto firstFeels and then laterFeels. After init, index 0 gives id 1,
     * indexes 1 to 3 give ids 2 to 4, and 4 or more gives null.
     */
    public FeelItem2 getFeel(int index) {
        if (index < firstFeels.size()) {
            return firstFeels.get(index);
        }
        index -= firstFeels.size();
        if (index < laterFeels.size()) {
            return laterFeels.get(index);
        }
        return null;
    }

    private BubbleView bubbleView;

    private VideoPlayerController videoPlayer;
    private RelativeLayout container;

    /**
     * Binds the views and player for one video and requests its feel table; an error reply leaves
     * the table empty.
     */
    public void startFeels(BubbleView bubbleView, RelativeLayout container, String videoId, VideoPlayerController videoPlayer) {
        // Recycled banners were inflated for the old container's context, so they are dropped when
        // the container changes.
        if (this.container != container) {
            recycledGiftViews.clear();
        }
        this.videoPlayer = videoPlayer;
        this.container = container;
        this.bubbleView = bubbleView;
        bubbleView.setStartYOffset(DensityUtils.dpToPx(container.getContext(), 70));
        bubbleView.setSwayDistance(0);
        bubbleView.setDuration(3000);
        bubbleView.setScale(1.5f, 0);
        bubbleView.setDelay(100);
        bubbleView.setItemSize(DensityUtils.dpToPx(container.getContext(), 40), DensityUtils.dpToPx(container.getContext(), 40));
        // Cleared before the asynchronous request, so the previous video's entries never play
        // while the request is in flight. Entries added through addFeel before the reply are
        // replaced by setFeels.
        feelsByTime.clear();
        VideoRepository.getInstance().getFeelList(videoId, new NetworkUtils.ResultListener<VideoFeels>() {

            @Override
            public void onSuccess(VideoFeels feels) {
                setFeels(feels.getVideoFeels());
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Read by dispatchPhase. pause only clears this flag; the loop then ends at its next tick,
     * because the early return posts no further tick.
     */
    private boolean running;

    /**
     * Restarts the loop from phase 0. Removing the timerHandler callbacks first keeps a second
     * tick chain from running beside an old one. lastIndex values are kept, so a second already
     * handled is not replayed after resume.
     */
    public void resume() {
        running = true;
        phase = 0;
        timerHandler.removeCallbacksAndMessages(null);
        dispatchPhase();
    }

    public void pause() {
        running = false;
    }

    /**
     * Runs one tick of the loop: it handles the current playback second for the current phase,
     * then posts the next phase 250 ms later, so four ticks cover about one second.
     */
    private void dispatchPhase() {
        // Any of these conditions ends the loop until resume is called again, because no next tick
        // is posted.
        if (!running || videoPlayer == null || !videoPlayer.isReady() || !videoPlayer.isPlaying()) {
            return;
        }
        if (feelsByTime == null) {
            return;
        }
        int curIndex = videoPlayer.getCurrentPositionSeconds();
        // Each phase keeps its own last handled second, so every phase acts at most once per
        // second even though ticks come four times a second. The -1 starting values let second 0
        // count as new.
        boolean newSecond = curIndex != (phase == 0 ? lastIndex0 :
                (phase == 1 ? lastIndex1 :
                        (phase == 2 ? lastIndex2 :
                                (phase == 3 ? lastIndex3 : 0))));
        if (curIndex >= 0 && newSecond && videoPlayer.isPlaying()) {
            if (phase == 0) {
                lastIndex0 = curIndex;
            } else if (phase == 1) {
                lastIndex1 = curIndex;
            } else if (phase == 2) {
                lastIndex2 = curIndex;
            } else if (phase == 3) {
                lastIndex3 = curIndex;
            }
            Feel feel = feelsByTime.get(curIndex);
            if (feel != null) {
                if (feel.getFeels() != null && feel.getFeels().size() > 0) {
                    for (int i = 0; i < feel.getFeels().size(); i++) {
                        final FeelItem item = feel.getFeels().get(i);
                        // Spreads feels over the four phases by id; e.g. ids 2, 3 and 4 run in
                        // phases 2, 3 and 0.
                        if (item.getId() % 4 == phase) {
                            // Random delay below 200 ms, so the bubbles of one phase don't all
                            // start together.
                            final int delay = (int) (Math.random() * 200);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showFeel(item);
                                }
                            }, delay);
                        }
                    }
                }
                if (feel.getGifts() != null && feel.getGifts().size() > 0) {
                    List<GiftItem> tmpGifts = new ArrayList<>();
                    for (int i = 0; i < feel.getGifts().size(); i++) {
                        // Gifts are spread by their list position instead; e.g. six gifts at
                        // indexes 0 to 5 go to phases 0, 1, 2, 3, 0, 1.
                        if (i % 4 == phase) {
                            boolean addedToCombo = false;
                            for (int j = 0; j < activeGiftViews.size(); j++) {
                                // A gift that matches a banner on screen (same id and nickname)
                                // raises that banner's combo instead of opening a new banner. If
                                // several banners match, each one is raised.
                                if (activeGiftViews.get(j).isSameGift(feel.getGifts().get(i))) {
                                    activeGiftViews.get(j).addCombo(feel.getGifts().get(i).getCount());
                                    addedToCombo = true;
                                }
                            }
                            if (!addedToCombo) {
                                tmpGifts.add(feel.getGifts().get(i));
                            }
                        }
                    }
                    if (tmpGifts.size() > 0) {
                        // Opens only one new banner per phase, picked at random from the gifts
                        // that didn't go to a combo.
                        GiftItem g = tmpGifts.get((int) (tmpGifts.size() * Math.random()));
                        showGift(g);
                    }
                }
            }
        }
        // Posted after the handling, so each tick waits 250 ms plus the work time; phase wraps
        // from 3 back to 0.
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                phase++;
                if (phase >= 4) {
                    phase = 0;
                }
                dispatchPhase();
            }
        }, 250);
    }

    /**
     * Records a local reaction three seconds ahead of the given playback second, so it plays when
     * dispatchPhase reaches that second; e.g. curIndex 10 writes to second 13.
     */
    public void addFeel(int feelId, int curIndex) {
        int index = curIndex + 3;
        Feel feel;
        // Guards only the lookup and insertion of the Feel; setFeels holds the same lock while it
        // rebuilds the map.
        synchronized (feelsByTime) {
            feel = feelsByTime.get(index);
            if (feel == null) {
                feel = new Feel();
                feel.setTimeSec(index);
                feelsByTime.put(index, feel);
            }
        }
        // Ids present in feelsById (only 1 after init) count as gifts; all others count as
        // floating feels.
        if (feelsById.get(feelId) != null) {
            if (feel.getGifts() == null) {
                feel.setGifts(new ArrayList<GiftItem>());
            }
            int idx = -1;
            // If several entries share the id, the last one is taken; a match counts whatever its
            // user.
            for (int i = 0; i < feel.getGifts().size(); i++) {
                if (feel.getGifts().get(i).getId() == feelId) {
                    idx = i;
                }
            }
            GiftItem item;
            if (idx >= 0) {
                item = feel.getGifts().get(idx);
            } else {
                item = new GiftItem();
                item.setId(feelId);
                if (feelId == 1) {
                    if (AppInfo.getInstance().isChinese()) {
                        item.setName("五色花");
                    } else {
                        item.setName("five-color flower");
                    }
                } else {
                    item.setName("");
                }
                // The sender shown on the banner is the signed-in user's nickname, or a localized
                // anonymous label when no account info is available.
                SimpleUserInfo selfInfo = AccountManager.getInstance().getSimpleSelfInfo();
                UserInfo user = new UserInfo();
                if (selfInfo != null) {
                    user.setNickname(selfInfo.getNickname());
                } else {
                    if (AppInfo.getInstance().isChinese()) {
                        user.setNickname("未登录用户");
                    } else {
                        user.setNickname("Anonymous");
                    }
                }
                item.setUser(user);
                feel.getGifts().add(item);
            }
            // Each call adds one, so repeated reactions aimed at one second merge into a single
            // entry with a higher count. For gifts that count becomes the banner's combo; for
            // feels it is passed on to showFeel.
            item.setCount(item.getCount() + 1);
        } else {
            if (feel.getFeels() == null) {
                feel.setFeels(new ArrayList<FeelItem>());
            }
            int idx = -1;
            for (int i = 0; i < feel.getFeels().size(); i++) {
                if (feel.getFeels().get(i).getId() == feelId) {
                    idx = i;
                }
            }
            FeelItem item;
            if (idx >= 0) {
                item = feel.getFeels().get(idx);
            } else {
                item = new FeelItem();
                item.setId(feelId);
                feel.getFeels().add(item);
            }
            // Same merging as for gifts: one FeelItem per id per second, with its count raised by
            // one per call.
            item.setCount(item.getCount() + 1);
        }
    }

    /**
     * Drives the phase loop; resume clears all of its callbacks.
     */
    private Handler timerHandler = new Handler();

    /**
     * Maps a playback second to that second's feels and gifts. It is read by dispatchPhase and
     * written by startFeels, setFeels and addFeel.
     */
    private Map<Integer, Feel> feelsByTime = new HashMap<>();

    /**
     * Rebuilds the table keyed by timeSec. A later entry for the same second replaces an earlier
     * one, and a null list leaves the table empty.
     */
    private void setFeels(List<Feel> feels) {
        synchronized (feelsByTime) {
            feelsByTime.clear();
            if (feels != null) {
                for (int i = 0; i < feels.size(); i++) {
                    Feel feel = feels.get(i);
                    feelsByTime.put(feel.getTimeSec(), feel);
                }
            }
        }
    }

    /**
     * Cycles from 0 to 3 and selects which quarter of each second's items a tick handles.
     */
    private int phase = 0;

    private int lastIndex0 = -1, lastIndex1 = -1, lastIndex2 = -1, lastIndex3 = -1;

    //-------- gifts --------

    private void showGift(GiftItem item) {
        // Shows a banner only for ids in feelsById; other ids are ignored.
        if (feelsById.get(item.getId()) != null) {
            // Takes a recycled banner, dropping from the queue any inflated for a context other
            // than the container's; if none is left, a new one is inflated.
            FeelManager.GiftView giftView = recycledGiftViews.poll();
            while (giftView != null && giftView.getView().getContext() != container.getContext()) {
                giftView = recycledGiftViews.poll();
            }
            if (giftView == null) {
                giftView = new FeelManager.GiftView(container.getContext());
                Log.v("giftview", "create");
            } else {
                Log.v("giftview", "reuse");
            }
            giftView.bind(item, feelsById.get(item.getId()).getBigImageUrl());
            int topMargin;
            // activeGiftViews is ordered newest first: index 0 sits at firstSlotX, index 1 at
            // secondSlotX and index 2 at thirdSlotX.
            synchronized (activeGiftViews) {
                // Trims the list to three entries, fading out any banner beyond index 2.
                if (activeGiftViews.size() > 3) {
                    for (int i = activeGiftViews.size() - 1; i >= 3; i--) {
                        ImageFadeUtils.fadeOut(activeGiftViews.get(i).getView());
                        activeGiftViews.remove(i);
                    }
                }
                // With a free slot, the new banner takes the first slot and the existing ones move
                // down one slot each.
                if (activeGiftViews.size() < 3) {
                    topMargin = firstSlotX;
                    if (activeGiftViews.size() > 0) {
                        activeGiftViews.get(0).slideTo(secondSlotX);
                    }
                    if (activeGiftViews.size() > 1) {
                        activeGiftViews.get(1).slideTo(thirdSlotX);
                    }
                } else {
                    // 0 marks that no slot is free yet; the checks below try to free one, starting
                    // with the oldest banner.
                    topMargin = 0;
                }
                // The oldest banner is evicted unless it got a combo since the last check;
                // consumePending clears that mark, so the banner is spared only once. E.g. with
                // three banners and no combos, index 2 fades out, indexes 0 and 1 move to the
                // second and third slots, and the new banner takes the first.
                if (topMargin == 0 && activeGiftViews.size() > 2) {
                    FeelManager.GiftView giftView3 = activeGiftViews.get(2);
                    if (!giftView3.consumePending()) {
                        topMargin = firstSlotX;
                        ImageFadeUtils.fadeOut(giftView3.getView());
                        activeGiftViews.remove(2);
                        if (activeGiftViews.size() > 0) {
                            activeGiftViews.get(0).slideTo(secondSlotX);
                        }
                        if (activeGiftViews.size() > 1) {
                            activeGiftViews.get(1).slideTo(thirdSlotX);
                        }
                    }
                }
                // Same test for the middle banner, tried only if the oldest was spared; the oldest
                // stays in the third slot.
                if (topMargin == 0 && activeGiftViews.size() > 1) {
                    FeelManager.GiftView giftView2 = activeGiftViews.get(1);
                    if (!giftView2.consumePending()) {
                        topMargin = firstSlotX;
                        ImageFadeUtils.fadeOut(giftView2.getView());
                        activeGiftViews.remove(1);
                        if (activeGiftViews.size() > 0) {
                            activeGiftViews.get(0).slideTo(secondSlotX);
                        }
                    }
                }
                // Last, the newest banner may be replaced in the first slot, leaving the other two
                // where they are.
                if (topMargin == 0 && activeGiftViews.size() > 0) {
                    FeelManager.GiftView gv = activeGiftViews.get(0);
                    if (!gv.consumePending()) {
                        topMargin = firstSlotX;
                        ImageFadeUtils.fadeOut(gv.getView());
                        activeGiftViews.remove(0);
                    }
                }
            }
            // If all three banners were spared, the new one is never shown and goes straight back
            // to the recycled queue.
            if (topMargin > 0) {
                activeGiftViews.add(0, giftView);
                giftView.setTopOffset(topMargin);
                giftView.show(container, new FeelManager.GiftView.GiftViewListener() {
                    // Called once the banner has slid out: it drops the banner from the active
                    // list and queues it for reuse.
                    @Override
                    public void onReturn(FeelManager.GiftView giftView) {
                        synchronized (activeGiftViews) {
                            activeGiftViews.remove(giftView);
                        }
                        Log.v("giftview", "back");
                        recycledGiftViews.add(giftView);
                    }
                });
            } else {
                Log.v("giftview", "back2");
                recycledGiftViews.add(giftView);
            }
        }
    }

    /**
     * Concurrent queue of banners ready for reuse; cleared when startFeels gets a new container.
     */
    private Queue<GiftView> recycledGiftViews = new ConcurrentLinkedQueue<>();
    /**
     * Banners currently on screen, newest first, at most three after showGift's trim.
     */
    private List<GiftView> activeGiftViews = new LinkedList<>();
    private int firstSlotX, secondSlotX, thirdSlotX;

    /**
     * Floats a bubble for a non-gift feel, starting 42 dp in from the bubble view's right edge at
     * its bottom. The count passed on is capped at 10, so e.g. 25 becomes 10.
     */
    private void showFeel(FeelItem item) {
        int count = item.getCount();
        if (count > 10) {
            count = 10;
        }
        bubbleView.scheduleBubble(drawablesById.get(item.getId()), bubbleView.getWidth() - DensityUtils.dpToPx(container.getContext(), 42), bubbleView.getHeight(), count);
    }

    /**
     * One gift banner: an inflated feel_view layout that slides in from the right at a given top
     * offset, stays up about 2 s and then slides out. Each move or combo restarts that 2 s timer.
     */
    public static class GiftView {

        @BindView(R.id.feelView)
        public SimpleDraweeView feelView;

        @BindView(R.id.name)
        public TextView nameTextView;
        @BindView(R.id.avatar)
        public SimpleDraweeView avatar;
        @BindView(R.id.gift)
        public TextView gift;
        @BindView(R.id.combo)
        public TextView combo;

        /**
         * Inflated with no parent; show attaches it to the container.
         */
        private View rootView;
        private GiftItem giftItem;
        private GiftViewListener listener;
        private Handler handler = new Handler();
        /**
         * True from show until a hide timer fires; slideTo and addCombo do nothing on a banner
         * that is no longer shown.
         */
        private boolean shown = false;
        /**
         * Current top margin in the container: the slot value given to setTopOffset, updated by
         * slideTo.
         */
        private int topOffset = 0;
        /**
         * Set by addCombo, so showGift spares this banner once when it needs a slot.
         */
        private boolean pendingCombo = false;
        /**
         * Starts from the bound item's count and grows with addCombo; the combo text reads "x"
         * plus this value.
         */
        public int comboCount = 1;

        public GiftView(Context context) {
            rootView = LayoutInflater.from(context).inflate(R.layout.feel_view, null);
            ButterKnife.bind(this, rootView);
        }

        /**
         * Returns whether a combo arrived since the last call and clears the mark, so each combo
         * protects the banner only once.
         */
        public boolean consumePending() {
            boolean wasPending = false;
            if (pendingCombo) {
                pendingCombo = false;
                wasPending = true;
            }
            return wasPending;
        }

        public View getView() {
            return rootView;
        }

        /**
         * Matches on gift id and sender nickname; a null item or a null user on either side gives
         * false.
         */
        public boolean isSameGift(GiftItem giftItem) {
            return this.giftItem != null && giftItem != null && this.giftItem.getId() == giftItem.getId()
                    && this.giftItem.getUser() != null && giftItem.getUser() != null
                    && this.giftItem.getUser().getNickname().equals(giftItem.getUser().getNickname());
        }

        /**
         * Overwrites every view from the item, so a reused banner shows nothing from its last
         * gift; name and avatar are cleared when the item has no user.
         */
        public void bind(GiftItem giftItem, String bigImageUrl) {
            this.giftItem = giftItem;
            if (this.giftItem.getUser() != null) {
                nameTextView.setText(this.giftItem.getUser().getNickname());
                avatar.setImageURI(this.giftItem.getUser().getAvatarImage());
            } else {
                nameTextView.setText("");
                avatar.setImageURI((String) null);
            }
            gift.setText(giftItem.getName());
            // The Fresco controller autoplays, so animated gift images play.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(bigImageUrl)
                    .setAutoPlayAnimations(true)
                    .build();
            feelView.setController(controller);
            comboCount = this.giftItem.getCount();
            // A count of 1 or less shows no combo text; e.g. 3 shows "x3".
            if (comboCount > 1) {
                combo.setText("x" + comboCount);
            } else {
                combo.setText("");
            }
        }

        public void setTopOffset(int topOffset) {
            this.topOffset = topOffset;
        }

        /**
         * Attaches the banner to the container and starts its life cycle: slide in over 210 dp,
         * wait 2 s, slide out, then call the listener.
         */
        public void show(RelativeLayout container, FeelManager.GiftView.GiftViewListener listener) {
            shown = true;
            this.listener = listener;
            // A reused banner may still sit in an old parent, and a view can have only one parent,
            // so it is detached before addView.
            if (rootView.getParent() != null &&
                    rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            // Added invisible, so it is not drawn at its resting place before the slide starts.
            rootView.setVisibility(View.INVISIBLE);
            container.addView(rootView);
            // Copies the inflated params, then sets the top margin to the slot and pins the banner
            // to the right edge.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rootView.getLayoutParams());
            layoutParams.setMargins(0, topOffset, 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rootView.setLayoutParams(layoutParams);

            ImageFadeUtils.slideIn(rootView, DensityUtils.dpToPx(rootView.getContext(), 210), 0,
                    new ImageFadeUtils.SlideListener() {
                        @Override
                        public void onSlideEnd() {
                            // This 2 s timer is what slideTo and addCombo cancel through handler
                            // to keep the banner up longer.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shown = false;
                                    // When slideOut returns false, the listener is called at once
                                    // so the banner still goes back to the pool. The listener is
                                    // then nulled, so onReturn runs at most once per show.
                                    if (!ImageFadeUtils.slideOut(rootView,
                                            DensityUtils.dpToPx(rootView.getContext(), 210), 0,
                                            new ImageFadeUtils.SlideListener() {
                                                @Override
                                                public void onSlideEnd() {
                                                    if (GiftView.this.listener != null) {
                                                        GiftView.this.listener.onReturn(GiftView.this);
                                                        GiftView.this.listener = null;
                                                    }
                                                }
                                            })) {
                                        if (GiftView.this.listener != null) {
                                            GiftView.this.listener.onReturn(GiftView.this);
                                            GiftView.this.listener = null;
                                        }
                                    }
                                }
                            }, 2000);
                        }
                    });
        }

        /**
         * Moves a shown banner to another slot: it animates by the offset difference over 200 ms,
         * then commits the new margin and restarts the 2 s hide timer.
         */
        public void slideTo(final int offset) {
            if (!shown) {
                return;
            }
            if (topOffset == offset) {
                return;
            }
            // Cancels the pending hide, so the banner stays up for a full 2 s after it settles.
            handler.removeCallbacksAndMessages(null);
            // Vertical delta only; e.g. moving from 180 to 420 translates the banner 240 px down.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, offset - topOffset);
            animation.setDuration(200);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (rootView != null) {
                        // The translation is cleared and the margin is set to the target instead,
                        // so the banner stays at its new slot once the animation ends.
                        rootView.clearAnimation();
                    }
                    // The margin is committed and the hide timer restarted only while the banner
                    // is still attached to a parent.
                    if (rootView.getParent() != null) {

                        topOffset = offset;
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rootView.getLayoutParams());
                        layoutParams.setMargins(0, topOffset, 0, 0);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        rootView.setLayoutParams(layoutParams);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shown = false;
                                pendingCombo = false;
                                // Slides out over 220 dp, with the same fallback as in show when
                                // slideOut returns false.
                                if (!ImageFadeUtils.slideOut(rootView,
                                        DensityUtils.dpToPx(rootView.getContext(), 220), 0,
                                        new ImageFadeUtils.SlideListener() {
                                            @Override
                                            public void onSlideEnd() {
                                                if (GiftView.this.listener != null) {
                                                    GiftView.this.listener.onReturn(GiftView.this);
                                                    GiftView.this.listener = null;
                                                }
                                            }
                                        })) {
                                    if (GiftView.this.listener != null) {
                                        GiftView.this.listener.onReturn(GiftView.this);
                                        GiftView.this.listener = null;
                                    }
                                }
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rootView.startAnimation(animation);
        }

        /**
         * Raises the combo of a shown banner: it marks the banner pending, cancels its hide timer,
         * plays a short pop on the combo text, then restarts the 2 s timer.
         */
        public void addCombo(int count) {
            if (!shown) {
                return;
            }
            if (count <= 0) {
                return;
            }
            pendingCombo = true;
            handler.removeCallbacksAndMessages(null);

            comboCount += count;
            // The text shrinks from 2.5 times to normal size while fading in from 0.2 alpha, both
            // over 100 ms.
            ScaleAnimation scaleAnim = new ScaleAnimation(2.5f, 1f, 2.5f, 1f);
            scaleAnim.setDuration(100);

            AlphaAnimation alphaAnim = new AlphaAnimation(0.2f, 1f);
            alphaAnim.setDuration(100);

            final AnimationSet animSet = new AnimationSet(true);
            animSet.addAnimation(scaleAnim);
            animSet.addAnimation(alphaAnim);

            animSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The text is updated as the pop starts, so the new count is what scales in.
                    combo.setText("x" + comboCount);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (combo != null) {
                        combo.clearAnimation();
                    }

                    // The hide timer restarts after each combo, so a run of combos keeps the
                    // banner on screen.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shown = false;
                            pendingCombo = false;
                            if (!ImageFadeUtils.slideOut(rootView,
                                    DensityUtils.dpToPx(rootView.getContext(), 220), 0,
                                    new ImageFadeUtils.SlideListener() {
                                        @Override
                                        public void onSlideEnd() {
                                            if (GiftView.this.listener != null) {
                                                GiftView.this.listener.onReturn(GiftView.this);
                                                GiftView.this.listener = null;
                                            }
                                        }
                                    })) {
                                if (GiftView.this.listener != null) {
                                    GiftView.this.listener.onReturn(GiftView.this);
                                    GiftView.this.listener = null;
                                }
                            }
                        }
                    }, 2000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            combo.startAnimation(animSet);
        }

        /**
         * Invoked once a banner has slid out; FeelManager uses it to move the banner back to the
         * recycled queue.
         */
        public interface GiftViewListener {
            void onReturn(GiftView giftView);
        }
    }
}
