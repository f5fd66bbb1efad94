/*
 * Shows one channel's cards as pages in a ViewPager, with a scrollable row of channel tabs above
 * it and a bar of fixed navigation icons. Tabs are rebuilt on resume from ChannelRepository, the
 * PlayManager tab and a local downloads tab. Choosing a tab either switches the pager straight to
 * that channel's cached cards or starts a refresh whose result arrives in cardListener. Three
 * pieces of state tie this together: currentChannelId is the channel the pager shows,
 * pendingChannelId is the channel a refresh was started for, and the CardCache positions map holds
 * the focused index for each channel. Bus events for cutting, removing and finishing a video and
 * for full screen edit the list and move the pager.
 */
package com.selnevo.amaze.module.play;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.base.TabFragmentAdapter;
import com.selnevo.amaze.event.VideoEvent;
import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.download.DownloadManager;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.module.detail.DetailFragment;
import com.selnevo.amaze.module.detail.event.CutVideoEvent;
import com.selnevo.amaze.module.detail.event.PlayCompleteEvent;
import com.selnevo.amaze.module.index.event.CardFocusedEvent;
import com.selnevo.amaze.module.index.event.DisableAutoFullscreenEvent;
import com.selnevo.amaze.module.index.event.FullScreenEvent;
import com.selnevo.amaze.module.index.event.RemoveVideoEvent;
import com.selnevo.amaze.module.index.tab.FocusManager;
import com.selnevo.amaze.module.index.tab.TabHelper;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ImageFadeUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayActivity extends BaseActivity {

    @BindView
    HorizontalScrollView topScrollView;

    @BindView
    ViewGroup topTabsView;

    @BindView
    View tabBar;

    @BindView
    ViewPager viewPager;

    @BindView
    View topContainer;

    @BindView
    SimpleDraweeView tabRecommend;

    @BindView
    SimpleDraweeView tabMe;

    @BindView
    SimpleDraweeView tabRank;

    @BindView
    SimpleDraweeView tabIndex;

    @BindView
    TextView countRecommend;

    @BindView
    TextView countMe;

    @BindView
    TextView countRank;

    @BindView
    TextView countIndex;

    /**
     * Set in onCreate, and in onActivityResult after the tab editor returns OK. The next onResume
     * then rebuilds the tabs and clears the flag.
     */
    private boolean needRefresh;

    /**
     * Id of the channel whose refresh is in flight. cardListener.onLoaded compares it with
     * currentChannelId to choose between switching channel and refocusing the first card. It is
     * cleared after every load or error.
     */
    private String pendingChannelId;

    /**
     * The pager adapter reads its page count from CardCache using this id, so while it is null the
     * pager has zero pages.
     */
    private String currentChannelId;

    /**
     * Ordered tabs for the top strip, filled by loadTabs. Display ids are unique once its
     * duplicate pass has run.
     */
    private List<Tab> tabList = new LinkedList<>();

    /**
     * Rebuilt from tabList in refreshTabs. It is used by selectChannel, by highlightTabs and by
     * the hide-cut flag in the adapter.
     */
    private Map<String, Tab> tabsById = new HashMap<>();

    /**
     * Name of the tab whose type is 10000. selectTab opens a separate screen for any tab with this
     * name instead of loading cards.
     */
    private String musicFestivalTabName;

    /**
     * Runs the delayed refocus runnables. focusCard calls removeCallbacksAndMessages(null), so a
     * direct focus cancels any refocus still waiting.
     */
    private Handler handler = new Handler();

    /**
     * One listener shared by every refresh and loadMore call, whatever the channel. Its callbacks
     * therefore work from currentChannelId and pendingChannelId rather than from the list they are
     * given.
     */
    private PagedList.PagedListListener<Card> cardListener = new PagedList.PagedListListener<Card>() {
        @Override
        public void onLoading(PagedList<Card> list, String message) {
            showProgress();
        }

        @Override
        public void onError(PagedList<Card> list, String message) {
            toast(message);
            hideProgress();
            PagedList<Card> cachedList = CardCache.getInstance().getList(currentChannelId);
            // && binds tighter than ||. Full screen is left when no list exists for the current
            // channel, or when the list is empty and no channel switch is pending.
            if (cachedList == null || cachedList.size() == 0 && pendingChannelId == null) {
                getBus().post(new FullScreenEvent(false));
            }
            // Cleared so a later onLoaded does not mistake this failed request for a channel
            // switch.
            pendingChannelId = null;
        }

        @Override
        public void onLoaded(PagedList<Card> list, int count) {
            hideProgress();

            // Switch case: a pending id exists and differs from the current one, which may be
            // null. Example: current "a" and pending "b" makes "b" current.
            if ((currentChannelId == null && pendingChannelId != null) ||
                    (currentChannelId != null && pendingChannelId != null && !currentChannelId.equals(pendingChannelId))) {
                // Switch channel.
                currentChannelId = pendingChannelId;

                // Setting the same adapter again makes the pager discard the old channel's pages.
                // notifyDataSetChanged then reads the new channel's count.
                viewPager.setAdapter(viewPager.getAdapter());
                viewPager.getAdapter().notifyDataSetChanged();
                viewPager.setCurrentItem(0);

                refreshTabHighlight();
                getBus().post(new VideoEvent(1, null));
                // After 200 ms, setCurrentIndex(0) returns false when position 0 was already
                // stored, so focusCard(0) is called directly. handlePageSelected then stores the
                // position again and may trigger loadMore.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!setCurrentIndex(0)) {
                            focusCard(0);
                        }

                        handlePageSelected(0);
                    }
                }, 200);
            } else if (currentChannelId != null && pendingChannelId != null && currentChannelId.equals(pendingChannelId)) {
                getBus().post(new VideoEvent(1, null));

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!setCurrentIndex(0)) {
                            focusCard(0);
                        }

                        handlePageSelected(0);
                    }
                }, 200);
            }

            pendingChannelId = null;

            // Also runs for loadMore results that have no pending channel, so newly appended cards
            // become pages.
            if (viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onComplete(PagedList<Card> list) {
            // A completed load that leaves the current channel empty exits full screen. If
            // finished downloads exist, it also tries the local channel, which only takes effect
            // when tabsById holds a tab with that id.
            PagedList<Card> cachedList = CardCache.getInstance().getList(currentChannelId);
            if (cachedList != null && cachedList.size() == 0) {
                getBus().post(new FullScreenEvent(false));

                if (DownloadManager.getInstance().hasCompletedTasks()) {
                    selectChannel("__!local__");
                    refreshTabHighlight();
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);

        // Set the width of the tab bar.
        int width;
        // Takes the portrait width of the screen: the height in landscape, the width otherwise.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = getResources().getDisplayMetrics().heightPixels;
        } else {
            width = getResources().getDisplayMetrics().widthPixels;
        }

        // Scales the bar to 180 px per 1080 px of width. Example: a width of 720 gives 180 * 720 /
        // 1080 = 120 px.
        int barWidth = 180 * width / 1080;
        tabBar.getLayoutParams().width = barWidth;

        // On restore, the fragment manager brings back old page fragments. They are removed here
        // so the adapter starts empty. The loop starts at count, which the bounds check skips.
        if (savedInstanceState != null && getSupportFragmentManager() != null && getSupportFragmentManager().getFragments() != null) {
            int count = getSupportFragmentManager().getFragments().size();
            for (int i = count; i >= 0; --i) {
                if (getSupportFragmentManager() != null && getSupportFragmentManager().getFragments() != null && i < getSupportFragmentManager().getFragments().size()) {
                    Fragment fragment = getSupportFragmentManager().getFragments().get(i);
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        }

        // getCount and onItemInstantiated look up currentChannelId on every call. Changing that id
        // and then notifying the adapter is what moves the pager to another channel.
        viewPager.setAdapter(new TabFragmentAdapter<DetailFragment>(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                PagedList<Card> cards = CardCache.getInstance().getCachedList(currentChannelId);
                return cards != null ? cards.size() : 0;
            }

            @Override
            public Fragment getItem(int position) {
                // The card is not bound here. onItemInstantiated binds it once the position and
                // channel are known.
                DetailFragment fragment = new DetailFragment();
                fragment.setPosition(position);
                return fragment;
            }

            @Override
            public void onItemInstantiated(DetailFragment fragment, int position) {
                PagedList<Card> cards = CardCache.getInstance().getCachedList(currentChannelId);
                // Guards against positions that fall outside the list after cards were removed or
                // the channel changed.
                if (cards != null && position >= 0 && position < cards.size() && fragment instanceof DetailFragment) {
                    Card card = cards.get(position);
                    String channelId = currentChannelId;
                    fragment.setChannelId(channelId);

                    Tab tab = tabsById.get(channelId);
                    // A channel tab with getNotCutVideo() above zero hides the cut button on its
                    // pages.
                    if (tab != null && tab.getNotCutVideo() > 0) {
                        fragment.setHideCutButton(true);
                    } else {
                        fragment.setHideCutButton(false);
                    }

                    fragment.bindCard(card);
                    fragment.setPosition(position);
                    fragment.refreshViews();
                }
            }

            @Override
            public void onItemDestroyed(DetailFragment fragment) {
                // Each page's player is released when the adapter destroys that page.
                fragment.releasePlayer();
            }
        });
        viewPager.getAdapter().notifyDataSetChanged();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // User swipes and setCurrentItem calls both pass through here, which stores the
                // position and may load more cards.
                handlePageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        topScrollView.setHorizontalScrollBarEnabled(false);
        topScrollView.setVerticalScrollBarEnabled(false);
        topScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the tab strip posts DisableAutoFullscreenEvent. Returning false still
                // lets the scroll view handle the gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getBus().post(new DisableAutoFullscreenEvent());
                }
                return false;
            }
        });
        // Makes the first onResume build the tabs.
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sets the cache state to 1 while resumed; onPause sets it back to 0.
        CardCache.getInstance().setState(1);
        updateTabIcons();

        boolean pl = PlayManager.getInstance().isActive();
        // Quick path: no rebuild is needed, a channel is shown, and PlayManager is inactive or has
        // no tab. Focus is restored from the stored position, and an empty list is refreshed.
        if (!needRefresh && currentChannelId != null && (!pl || PlayManager.getInstance().getTab() == null)) {
            PagedList<Card> cardList = CardCache.getInstance().getList(currentChannelId);
            Integer current = CardCache.getInstance().getPositions().get(currentChannelId);
            if (cardList != null && current != null && current < cardList.size()) {
                Card card = cardList.get(current);
                FocusManager.getInstance().setFocusedId(card.getDisplayId());
            }

            if (cardList != null && cardList.size() == 0) {
                cardList.refresh(cardListener);
            }
        } else {
            // When PlayManager is active, its position is stored under its tab's id if it is 0 or
            // more, then reset to -1. currentChannelId is cleared so refreshTabs selects a tab
            // afresh.
            if (pl) {
                Tab dummyTab = PlayManager.getInstance().getTab();

                int offset = PlayManager.getInstance().getPosition();
                if (offset >= 0) {
                    CardCache.getInstance().getPositions().put(dummyTab.getDisplayId(), PlayManager.getInstance().getPosition());
                }

                PlayManager.getInstance().setPosition(-1);
                currentChannelId = null;
            }

            // Reached when a rebuild was requested, no channel was shown, or PlayManager holds a
            // tab.
            refreshTabs();
            needRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        CardCache.getInstance().setState(0);
        // Hides the top container while paused. fullScreen shows it again.
        topContainer.setVisibility(View.INVISIBLE);
    }

    private void loadTabs() {
        // The insertions below index into tabList as it stands once the repository call returns.
        tabList.clear();

        ChannelRepository.getInstance().loadTabs(new ChannelRepository.TabsCallback() {
            @Override
            public void onLoaded(List<Tab> result) {
                if (result != null) {
                    for (Tab tab : result) {
                        // Tabs without a name or id are skipped, because the id keys tabsById and
                        // the name drives highlighting.
                        if (tab.getName() == null || tab.getDisplayId() == null) {
                            continue;
                        }

                        Tab copyTab = tab.freeze();
                        tabList.add(copyTab);

                        if (tab.getType() == 10000) {
                            musicFestivalTabName = tab.getName();
                        }
                    }
                }
            }
        });

        // The PlayManager tab always goes first.
        if (PlayManager.getInstance().getTab() != null) {
            Tab dummyTab = PlayManager.getInstance().getTab();
            tabList.add(0, dummyTab);
        }

        if (DownloadManager.getInstance().hasCompletedTasks()) {
            DownloadManager.getInstance().getLocalCardSource();
            // The local tab is placed second when other tabs exist and the network is up,
            // otherwise first. Example: [A, B] online gives [A, local, B]; offline gives [local,
            // A, B].
            int index = tabList.size() > 0 ? 1 : 0;
            if (!NetworkUtils.isNetworkAvailable(this)) {
                index = 0;
            }
            tabList.add(index , DownloadManager.getInstance().createLocalTab());
        }

        // Remove repeated tabs.
        Set<String> tabSet = new HashSet<>();
        // Keeps the first tab for each display id. i-- makes the element that shifts into slot i
        // get checked too. Example: [P, A, P] becomes [P, A].
        for (int i = 0; i < tabList.size() && i < tabList.size(); ++i) {
            Tab tab = tabList.get(i);
            if (tabSet.contains(tab.getDisplayId())) {
                tabList.remove(i--);
            } else {
                tabSet.add(tab.getDisplayId());
            }
        }
    }

    private void refreshTabs() {
        loadTabs();

        // Map tabs to map.
        tabsById.clear();
        for (Tab tab : tabList) {
            tabsById.put(tab.getDisplayId(), tab);
        }

        // Returns the index of the current channel's tab, or 0. A tab is selected only if it
        // differs from the current channel, so an unchanged channel is not reloaded. An empty list
        // selects nothing.
        int selected = addTabViews();
        if (selected < tabList.size()) {
            Tab tab = tabList.get(selected);
            if (currentChannelId == null || !tab.getDisplayId().equals(currentChannelId)) {
                selectTab(tab);
            }
        }

        refreshTabHighlight();

        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds all tab views, then returns the current channel's index as described in
     * refreshTabs.
     */
    private int addTabViews() {
        topTabsView.removeAllViews();

        if (tabList != null) {
            for (final Tab tab : tabList) {
                topTabsView.addView(createTabView(tab));
            }

            fitWidthToGroup(topTabsView, topScrollView);

            if (currentChannelId != null) {
                for (int i = 0; i < tabList.size(); ++i) {
                    if (currentChannelId.equals(tabList.get(i).getDisplayId())) {
                        return i;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Sets the width of view to the smaller of the group's width and the screen width minus 165
     * dp. This runs once, on the next layout. Example: screen 1920 px at density 2 gives a limit
     * of 1590; a group 2000 px wide becomes 1590, a group 1200 px wide stays 1200.
     */
    private void fitWidthToGroup(final ViewGroup group, final View view) {
        ViewTreeObserver vto = group.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                Point point = new Point();
                getWindowManager().getDefaultDisplay().getSize(point);

                int newWidth = point.x - DensityUtils.dpToPx(PlayActivity.this, 165.0F);
                int oldWidth = group.getWidth();
                int width = group.getWidth() <= newWidth ? oldWidth : newWidth;

                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = width;
                view.setLayoutParams(params);

                // The listener removes itself after one pass. Before API 16 only the older method
                // name exists.
                if (Build.VERSION.SDK_INT < 16) {
                    group.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    private View createTabView(final Tab tab) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(tab.getName());
        // The tag holds the title view, which is how highlightTabs finds the label of each child.
        v.setTag(title);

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
     * Matches by name, not id, so any tab whose title equals the current tab's name is
     * highlighted. When no current tab exists, every tab gets the translucent background.
     */
    private void highlightTabs(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); ++i) {
            View v = root.getChildAt(i);
            Object tag = v.getTag();
            if (tag instanceof TextView) {
                TextView title = (TextView) tag;
                String label = title.getText().toString();
                Tab tab = tabsById.get(currentChannelId);
                if (tab != null && label != null && tab.getName().equals(label)) {
                    title.setBackgroundResource(R.drawable.radius_background_alpha_black);
                } else {
                    title.setBackgroundResource(R.color.translucent);
                }
            }
        }
    }

    /**
     * A null id is ignored. An id missing from tabsById reaches selectTab as null, which returns.
     */
    private void selectChannel(String channelId) {
        if (channelId != null) {
            selectTab(tabsById.get(channelId));
        }
    }

    private void selectTab(Tab tab) {
        if (tab == null) {
            return;
        }

        // Not sent while no channel is shown, such as the first selection after onCreate.
        if (currentChannelId != null) {
            RequestFactory.createRequest("click_channel")
                          .addParam("channel_id", tab.getDisplayId())
                          .send();
        }

        // Go to another activity.
        if (musicFestivalTabName != null && tab.getName().equals(musicFestivalTabName)) {
            // Opens the festival screen and leaves the current channel and pager unchanged.
            startActivity("amaze://music-festival");
        } else {
            PagedList<Card> cards = CardCache.getInstance().getList(tab.getDisplayId());
            if (cards == null) {
                // Falls back to getCachedList when getList returns null. If both return null,
                // nothing happens.
                cards = CardCache.getInstance().getCachedList(tab.getDisplayId());
            }

            if (cards != null) {
                // An empty list is refreshed first. Both branches leave pendingChannelId equal to
                // the tab's id. currentChannelId changes only later, in cardListener.onLoaded.
                if (cards.size() == 0) {
                    if (currentChannelId != null && tab.getDisplayId() != null && currentChannelId.equals(tab.getDisplayId())) {
                        pendingChannelId = currentChannelId;
                    } else {
                        pendingChannelId = tab.getDisplayId();
                    }

                    showProgress();
                    cards.refresh(cardListener);
                } else if (currentChannelId != null && tab.getDisplayId() != null && currentChannelId.equals(tab.getDisplayId())) {
                    viewPager.setAdapter(viewPager.getAdapter());
                    viewPager.getAdapter().notifyDataSetChanged();
                    viewPager.setCurrentItem(0);
                    setCurrentIndex(0);

                    // Reload the current channel.
                    pendingChannelId = currentChannelId;
                    cards.refresh(cardListener);
                } else {
                    // Another channel with cards switches at once and resumes at its stored
                    // position, or at 0. The card is focused 200 ms later, as in onLoaded.
                    currentChannelId = tab.getDisplayId();

                    final Integer focused = CardCache.getInstance().getPositions().get(currentChannelId);

                    if (focused == null) {
                        viewPager.setAdapter(viewPager.getAdapter());
                        viewPager.getAdapter().notifyDataSetChanged();
                        viewPager.setCurrentItem(0);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!setCurrentIndex(0)) {
                                    focusCard(0);
                                }

                                handlePageSelected(0);
                            }
                        }, 200);
                    } else {
                        viewPager.setAdapter(viewPager.getAdapter());
                        viewPager.getAdapter().notifyDataSetChanged();
                        viewPager.setCurrentItem(focused);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!setCurrentIndex(focused)) {
                                    focusCard(focused);
                                }

                                handlePageSelected(focused);
                            }
                        }, 200);
                    }
                }

                if (viewPager.getAdapter() != null) {
                    viewPager.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    private void updateTabIcons() {
        setTabIcon("recommend", tabRecommend, countRecommend);
        setTabIcon("play", tabIndex, countIndex);
        setTabIcon("discover", tabRank, countRank);
        setTabIcon("me", tabMe, countMe);
    }

    /**
     * Only the "play" entry gets the selected icon; the other entries get their normal icon. The
     * count view is not used here.
     */
    private void setTabIcon(String channelId, ImageView imageView, TextView count) {
        if (channelId.equals("play")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), TabHelper.getTabSelectedIcon(channelId)));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), TabHelper.getTabIcon(channelId)));
        }
    }

    /**
     * Stores position as the current channel's index. It focuses the card and returns true only
     * when the stored value changed, returning false otherwise or when no channel is shown.
     * Example: stored 2 and position 2 returns false; nothing stored returns true.
     */
    private boolean setCurrentIndex(int position) {
        if (currentChannelId != null) {
            Integer old = CardCache.getInstance().getPositions().get(currentChannelId);
            CardCache.getInstance().getPositions().put(currentChannelId, position);

            if (old == null || old != position) {
                focusCard(position);
                return true;
            }
        }

        return false;
    }

    /**
     * Ignores positions at or beyond the list size. Clearing the handler cancels pending delayed
     * refocuses so they cannot override this focus.
     */
    private void focusCard(int position) {
        PagedList<Card> cards = CardCache.getInstance().getList(currentChannelId);
        if (cards != null && position < cards.size()) {
            Card card = cards.get(position);
            handler.removeCallbacksAndMessages(null);
            FocusManager.getInstance().setFocusedId(card.getDisplayId());
            getBus().post(new CardFocusedEvent(card.getDisplayId()));
        }
    }

    /**
     * Example: with 10 cards, positions 8 and 9 satisfy position > size - 3 and trigger loadMore.
     */
    private void handlePageSelected(int position) {
        setCurrentIndex(position);

        // If we are almost the last card of the list, then load the next page of cards.
        PagedList<Card> cards = CardCache.getInstance().getList(currentChannelId);
        if (cards != null && position > cards.size() - 3) {
            cards.loadMore(cardListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the tab editor started by addTabs. An OK result rebuilds the tabs on
        // the next onResume.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            needRefresh = true;
        }
    }

    @OnClick
    public void addTabs() {
        RequestFactory.createRequest("click_edit_channel").send();
        // Uses request code 0, which onActivityResult checks.
        startActivityForResult("amaze://my-tabs", 0);
    }

    @OnClick
    public void uploadVideo() {
        startActivity("amaze://up-hint");
    }

    @OnClick
    public void goSearch() {
        startActivity("amaze://gosearch");
    }

    @OnClick
    public void goRecommend() {
        startActivity("amaze://main?go=0");
    }

    @OnClick
    public void goRank() {
        startActivity("amaze://main?go=2");
    }

    @OnClick
    public void goMe() {
        startActivity("amaze://main?go=3");
    }

    /**
     * Removes the focused card and keeps the pager on a valid page. If no index is stored, the
     * pager's current item is used and recorded.
     */
    @Subscribe
    public void cutVideo(CutVideoEvent event) {
        PagedList<Card> cardList = CardCache.getInstance().getList(currentChannelId);
        if (cardList == null || currentChannelId == null) {
            return;
        }

        Integer index = CardCache.getInstance().getPositions().get(currentChannelId);
        if (index == null) {
            index = new Integer(viewPager.getCurrentItem());
            CardCache.getInstance().getPositions().put(currentChannelId, index);
        }

        cardList.remove(index);
        if (cardList != null && index > cardList.size() - 3) {
            cardList.loadMore(cardListener);
        }

        // Clamps to the last card. Example: 5 cards with index 4 cut leaves 4 cards, so the index
        // becomes 3.
        if (index >= cardList.size()) {
            index = cardList.size() - 1;
            CardCache.getInstance().getPositions().put(currentChannelId, index);
        }

        getBus().post(new VideoEvent(1, null));
        try {
            if (viewPager.getAdapter() != null) {
                // When the pager already shows index, no page-change callback fires, so the card
                // is focused directly. Otherwise setCurrentItem reaches handlePageSelected.
                if (viewPager.getCurrentItem() == index) {
                    viewPager.getAdapter().notifyDataSetChanged();
                    focusCard(index);
                } else {
                    viewPager.getAdapter().notifyDataSetChanged();
                    viewPager.setCurrentItem(index);
                }
            }
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onRemove(RemoveVideoEvent event) {
        // Drops the card at the event's index from the current channel and refreshes the pages.
        PagedList<Card> cards = CardCache.getInstance().getList(currentChannelId);
        if (cards != null) {
            cards.remove(event.getIndex());

            if (viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void fullScreen(FullScreenEvent event) {
        // Ignored unless the event's card is the focused one or the event is forced.
        if (!FocusManager.getInstance().isFocused(event.getFocusedId()) && !event.isForce()) {
            return;
        }

        if (event.isFullScreen()) {
            // Entering full screen hides the top container and the tab bar with offsets of its own
            // height and 62 dp. Leaving it refits the tab strip width before showing both again.
            ImageFadeUtils.hide(topContainer, 0, -topContainer.getHeight());
            ImageFadeUtils.hide(tabBar, DensityUtils.dpToPx(this, 62.0F), 0);
        } else {
            fitWidthToGroup(topTabsView, topScrollView);
            ImageFadeUtils.show(topContainer, 0, -topContainer.getHeight());
            ImageFadeUtils.show(tabBar, DensityUtils.dpToPx(this, 62.0F), 0);
        }
    }

    @Subscribe
    public void playComplete(PlayCompleteEvent event) {
        // Acts only for the focused card: it reports completion, then advances to the next card.
        if (FocusManager.getInstance().isFocused(event.getFocusedId())) {
            PagedList<Card> cards = CardCache.getInstance().getList(currentChannelId);

            if (cards != null) {
                Card card = cards.get(event.getIndex());
                String channelId = currentChannelId;

                RequestFactory.createRequest("complete_video")
                              .addParam("video_id", card.getDisplayId())
                              .addParam("channel_id", channelId)
                              .send();

                // Wraps to the first card after the last. Example: 5 cards with index 4 gives next
                // = 0.
                int next = event.getIndex() + 1;
                if (next >= cards.size()) {
                    next = 0;
                }

                try {
                    // If the pager is already on next, as with a single card that wraps to itself,
                    // no selection callback fires, so the card is focused directly.
                    if (viewPager.getCurrentItem() == next) {
                        focusCard(next);
                    } else {
                        viewPager.getAdapter().notifyDataSetChanged();
                        viewPager.setCurrentItem(next);
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}
