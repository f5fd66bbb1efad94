/*
 * Shows one tab's cards in a vertical list backed by a cached paged list, with pull-to-refresh,
 * event-driven refresh and load-more when the list comes to rest on its last row. onTabSelected
 * must run before onCreateView for the first load to happen, because loadInitialData needs the tab
 * and otherwise returns without loading. The `loading` flag is shared by the loadCards callbacks,
 * the scroll listener and the spinner-polling runnables, which keep the refresh spinner on until
 * it clears. Exposure tracking is reported on scrolls, refresh loads, resume and page arrival, and
 * is ended on pause or when the page is left.
 */
package com.selnevo.amaze.module.index;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.log.AmazeShowLogConvert;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.module.index.adapter.RecommendItemAdapter;
import com.selnevo.amaze.module.index.event.PageSelectedEvent;
import com.selnevo.amaze.module.index.event.RecommendReuseRefreshEvent;
import com.selnevo.amaze.module.index.widget.TabSelectCallback;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.ShowLogger;
import com.selnevo.logsdk.entry.ShowOriginData;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.squareup.otto.Subscribe;

public class RecommendReuseFragment extends TabSelectCallback {
    private View rootView = null;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Paged card list taken from CardCache by the tab's display id, or created there on first use;
     * the adapter is given this same object, so refresh and loadMore change what the rows show
     * once notifyDataSetChanged runs.
     */
    PagedList<Card> cardLoader;

    private LinearLayoutManager layoutManager;
    private RecommendItemAdapter adapter;

    private Tab tab = null;
    /**
     * Display id of the page last reported as selected; onPause compares it with this tab's id so
     * exposure ends only when this page was the one showing.
     */
    private String selectedTabId = "-1"; //default value

    public ShowLogger exposureTracker;
    /**
     * Position object shared with the adapter: reset to 0 after a refresh and set to the added
     * count after a load-more.
     */
    private RecommendItemAdapter.HeaderPosition footerState;

    /**
     * True while a refresh or load-more is in flight; it blocks duplicate load-more requests and
     * tells the spinner runnables when to hide the spinner.
     */
    private boolean loading;

    /**
     * Runs the delayed spinner checks; every pending callback is removed in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * The arguments bundle is empty; the tab arrives later through onTabSelected.
     */
    public static RecommendReuseFragment newInstance() {
        Bundle args = new Bundle();
        RecommendReuseFragment fragment = new RecommendReuseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("RecommendReuseFragment", "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("RecommendReuseFragment", "onCreateView() called with: " +
                "inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
        // rootView is kept for the fragment's lifetime, so inflation, listener setup and the
        // initial load happen once, and later view creations return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recommendreuse, container, false);
            initViews();
            setListeners();
            // Does nothing if the tab has not been set yet.
            loadInitialData();
        }
        return rootView;
    }

    private void initViews() {

        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefreshLayout);

        recyclerView = (RecyclerView)rootView.findViewById(R.id.main_recyclerview);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RecommendItemAdapter(getContext());
        footerState = new RecommendItemAdapter.HeaderPosition(0);
        adapter.setHeaderPosition(footerState);
        recyclerView.setAdapter(adapter);
    }

    private void setListeners() {

        adapter.setListener(new RecommendItemAdapter.OnItemActionListener() {
            @Override
            public void onRefresh() {
                // Scrolls to the top, shows the spinner and reloads; after 1000 ms the runnable
                // checks `loading` and re-posts itself every 500 ms until it is false. Example: a
                // load finishing at 1300 ms is seen as still loading at 1000 ms, and the spinner
                // hides at the 1500 ms check.
                recyclerView.smoothScrollToPosition(0);
                refreshLayout.setRefreshing(true);
                loadCards(true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading){
                            refreshLayout.setRefreshing(false);
                        }else {
                            handler.postDelayed(this,500);
                        }
                    }
                },1000);
            }

            @Override
            public void onVideoClick(int position) {
                if (tab != null) {
                    PlayManager.getInstance().play(tab, position);
                    startActivity("amaze://play");
                }
            }

            @Override
            public void onVideoAction(int position, int action) {
                if (cardLoader != null) {
                    // Writes the action value as the following state of the card's author at that
                    // position, then redraws every row.
                    cardLoader.get(position).getAuthor().setIsFollowing(action);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAuthorClick(String userId) {
                ActionLogger.createWith(getLogName(), getLogInfo()).logClickAvatar(userId, "");
            }

            @Override
            public void onFollowClick(String userId) {
                ActionLogger.createWith(getLogName(), getLogInfo()).logClickNickname(userId, "");
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same spinner polling as the adapter refresh, but the first check comes after 500
                // ms.
                refreshLayout.setRefreshing(true);
                loadCards(true);
                ActionLogger.createWith(getLogName(), getLogInfo()).logDidsthChannel(tab.getDisplayId(), "refresh");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading){
                            refreshLayout.setRefreshing(false);
                        }else {
                            handler.postDelayed(this,500);
                        }
                    }
                }, 500);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Recorded on every scroll-state change, including non-idle ones.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Loads more only when all three hold: scrolling has stopped, the last visible row
                // is the adapter's last row, and no load is running. Example: 20 rows, last
                // visible index 19, idle, not loading, so the next page is requested.
                if (!(newState != RecyclerView.SCROLL_STATE_IDLE || lastVisiblePosition != adapter.getItemCount() - 1 || loading)) {
                    loading = true;
                    loadCards(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step re-reports the visible items.
                reportExposure();
            }
        });
    }

    /**
     * Does nothing until onTabSelected has created the tracker; the tracker gets the layout
     * manager and list height to find visible rows, and maps each adapter position to a card
     * through AmazeShowLogConvert.
     */
    private void reportExposure() {
        if (exposureTracker != null) {
            exposureTracker.onLinearScroll(
                    layoutManager,
                    recyclerView.getHeight(),
                    new ShowLogger.ItemPositionCallback() {
                        @Override
                        public ShowOriginData callbackAdapterPosition(int adapterPosition) {
                            return AmazeShowLogConvert.convert(adapter.getCard(adapterPosition));
                        }
                    });
        }
    }

    private void loadInitialData() {
        if (adapter == null || tab == null) {
            return;
        }

        boolean needRefresh = false;
        // A cache hit reuses the cards already loaded without a network refresh; a miss creates an
        // empty list and triggers a refresh.
        cardLoader = CardCache.getInstance().get(tab.getDisplayId());
        if (cardLoader == null) {
            cardLoader = CardCache.getInstance().create(tab.getDisplayId());
            needRefresh = true;
        }
        adapter.setCards(cardLoader);

        if (needRefresh) {
            loadCards(true);
        }
    }

    private void loadCards(boolean isRefresh) {
        if (cardLoader == null) {
            return;
        }

        // Set before the request so the scroll listener and spinner polls see the load as running
        // at once.
        loading = true;
        if (isRefresh) {
            cardLoader.refresh(new PagedList.PagedListListener<Card>() {
                @Override
                public void onError(PagedList<Card> cards, String msg) {

                }

                @Override
                public void onFailure(PagedList<Card> cards, String msg) {
                    // On a refresh failure the flag is cleared here as well as in onComplete.
                    loading = false;
                }

                @Override
                public void onLoaded(PagedList<Card> cards, int itemAdded) {
                    if (adapter == null) {
                        return;
                    }

                    // After a refresh the footer position returns to 0, each card in the whole
                    // list is stamped with this tab's log name and info, and exposure is reported
                    // for the new rows.
                    footerState.setPosition(0);
                    for(int i=0;i<cards.size();i++){
                        cards.get(i).setLogName(getLogName());
                        cards.get(i).setLogInfo(getLogInfo());
                    }
                    adapter.notifyDataSetChanged();
                    reportExposure();
                }

                @Override
                public void onComplete(PagedList<Card> cards) {
                    loading = false;
                }
            });
        }else{
            // Logs the load-more action before the request is sent.
            ActionLogger.createWith(getLogName(),getLogInfo()).logDidsthChannel(tab.getDisplayId(),"loadmore");
            cardLoader.loadMore(new PagedList.PagedListListener<Card>() {
                @Override
                public void onError(PagedList<Card> cards, String msg) {

                }

                @Override
                public void onFailure(PagedList<Card> cards, String msg) {
                }

                @Override
                public void onLoaded(PagedList<Card> cards, int itemAdded) {
                    if (adapter == null) {
                        return;
                    }

                    // The footer position becomes the number of items this page added.
                    footerState.setPosition(itemAdded);
                    for(int i=0;i<cards.size();i++){
                        cards.get(i).setLogName(getLogName());
                        cards.get(i).setLogInfo(getLogInfo());
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onComplete(PagedList<Card> cards) {
                    loading = false;
                }
            });
        }
    }

    @Subscribe
    public void refresh(RecommendReuseRefreshEvent event) {

        // Only the fragment whose tab id matches the event responds; it jumps to the top without
        // animation, then polls the spinner as the adapter refresh does.
        if (tab != null && tab.getDisplayId().equals(event.getTabId())) {
            recyclerView.scrollToPosition(0);
            refreshLayout.setRefreshing(true);
            loadCards(true);
            ActionLogger.createWith(getLogName(),getLogInfo()).logDidsthChannel(tab.getDisplayId(),"click_tab");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loading){
                        refreshLayout.setRefreshing(false);
                    }else {
                        handler.postDelayed(this,500);
                    }
                }
            }, 1000);
        }
    }

    @Override public void onTabSelected(Tab tab) {
        // The tab is stored before the tracker is built, because getLogInfo reads the tab's
        // display id.
        this.tab = tab;
        exposureTracker = new ShowLogger(getLogName(), getLogInfo());
    }

    @Subscribe public void reply(PageSelectedEvent event) {

        handlePageSelected(event.getFrom(),event.getTo());
        Log.d("RecommendReuseFragment", "reply() called with: event = [" + event + "]");
    }

    public void handlePageSelected(String from, String to){
        // Leaving this tab ends its exposure; arriving on it updates durations and reports the
        // rows now visible.
        selectedTabId = to;
        if (exposureTracker != null) {
            if (from.equals(tab.getDisplayId())) {
                exposureTracker.endExposure(null);
            } else if (to.equals(tab.getDisplayId())) {
                exposureTracker.updateDurations();
                reportExposure();
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        reportExposure();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (selectedTabId != null && tab != null && (selectedTabId.equals(tab.getDisplayId()))) {
            exposureTracker.endExposure(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        Log.d("RecommendReuseFragment", "onDestroy() called");
    }

    @Override
    public String getLogName() {
        return "amazing";
    }

    @Override
    public String getLogInfo() {
        // Builds the log info JSON from the tab's display id, so a tab must already be set.
        return new FromDetailBuilder().setId(tab.getDisplayId()).generateFromDetailJson();
    }
}
