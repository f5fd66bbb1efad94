/*
 * Shows the user's favourite videos as a paged, scrollable list and reports which cards are on
 * screen to the exposure logger. initViews builds one shared PagedList whose pages come from
 * VideoRepository.getFavourite, registers it in CardCache, and hands it to the adapter, the play
 * action and the remove action. loadData runs a refresh or next-page load guarded by the loading
 * flag, and the scroll listener triggers the next page at the bottom. Exposure reporting runs on
 * resume, scroll and refresh, and ends on pause or when another tab is selected, judged by
 * comparing currentTabId with tabId.
 */
package com.selnevo.amaze.module.me;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.paging.PagedList;
import com.selnevo.amaze.model.log.AmazeShowLogConvert;
import com.selnevo.amaze.model.media.VideoRepository;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.ListData;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.module.me.adapter.MyCollectionAdapter;
import com.selnevo.amaze.module.play.player.PlayManager;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.ShowLogger;
import com.selnevo.logsdk.entry.ShowOriginData;
import com.selnevo.support.framework.net.NetworkUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.typicalslideview.ui.fragment.TabSelectedFragment;

public class MyCollectionVideoFragment extends TabSelectedFragment {
    private View rootView;
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    MyCollectionAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The single card list read and changed by the adapter, CardCache, playback, follow updates
     * and removals, so a change through any of them is seen by all.
     */
    private PagedList<Card> cards;
    Tab tab;

    private Handler handler = new Handler();
    /**
     * Set when loadData starts a load and cleared only in onLoadSuccess; while it is true, further
     * loadData calls do nothing and the refresh spinner stays on.
     */
    private boolean loading;
    ShowLogger logger;
    /**
     * Updated by setTabInition and setTabSelected, and compared in onPause with tabId as a string,
     * so "4" means this tab is showing.
     */
    private String currentTabId = "";
    int tabId = 4;

    public static MyCollectionVideoFragment newInstance() {
        Bundle args = new Bundle();
        MyCollectionVideoFragment fragment = new MyCollectionVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The logger is created first because reportLogs skips all work while it is null.
        logger = new ShowLogger(getLogName(), getLogInfo());
        rootView = inflater.inflate(R.layout.fragment_mycollectionvideo, container, false);
        // Binding must come before initViews, which uses mainRecyclerView and swipeRefreshLayout.
        ButterKnife.bind(this, rootView);
        initViews();
        loadData(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLogs();
    }

    private void refreshLogs() {
        reportLogs(false);
    }

    /**
     * Passes the layout manager and list height to the logger, which asks back for the data of
     * each adapter position it reports.
     */
    private void reportLogs(boolean refreshInfo) {
        if (logger != null) {
            logger.onLinearScroll(layoutManager, mainRecyclerView.getHeight(), new ShowLogger.ItemPositionCallback() {
                @Override
                public ShowOriginData callbackAdapterPosition(int adapterPosition) {
                    // Positions outside the list give null; with 3 cards, position 3 or -1 returns
                    // null rather than throwing.
                    if (adapterPosition >= 0 && adapterPosition < cards.size()) {
                        return AmazeShowLogConvert.convert(cards.get(adapterPosition));
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends exposure only while this tab is the current one, so pausing with another tab
        // selected does not close it twice.
        if (logger != null && currentTabId.equals(String.valueOf(tabId))) {
            logger.endExposure(null);
        }
    }


    public void initViews() {
        // Each page is fetched by key from getFavourite, and accept returning true keeps every
        // page that arrives.
        cards = new PagedList.PagedListBuilder<Card>()
                .setPageLoader(new PagedList.PageLoader<Card>() {
                    @Override
                    public void loadPage(String key, NetworkUtils.ResultListener<ListData<Card>> listener) {
                        VideoRepository.getInstance().getFavourite(key, listener);
                    }

                    @Override
                    public boolean accept(ListData<Card> model) {
                        return true;
                    }
                })
                .build();

        tab = new Tab();
        tab.setName(ResourceUtils.getString(getContext(), R.string.list_fav));
        tab.setDisplayId("-3");
        tab.setNotCutVideo(1);

        // Registered under "-3", the same id given to the tab above, so playback started from this
        // list can find these cards; onDestroy removes the entry.
        CardCache.getInstance().put("-3", cards);
        layoutManager = new LinearLayoutManager(getContext());
        mainRecyclerView.setLayoutManager(layoutManager);
        adapter = new MyCollectionAdapter(getContext(), cards);

        adapter.setListener(new MyCollectionAdapter.CollectionActionListener() {
            @Override
            public void onPlay(int index) {
                PlayManager.getInstance().play(tab, index);
            }

            @Override
            public void onItemAction(int index, int isFollow) {
                // Changes the follow state in place on the shared card, then redraws the whole
                // list.
                cards.get(index).getAuthor().setIsFollowing(isFollow);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRemove(final int index, String identifier) {
                // The card is taken before the request starts so the success callback can still
                // find it if the list changes during the call.
                final Card card = cards.get(index);
                VideoRepository.getInstance().deleteFavourite(identifier, new NetworkUtils.ResultListener<Void>() {
                    @Override
                    public void onError(String message) {
                        toast(message);
                    }

                    @Override
                    public void onSuccess(Void model) {
                        // Uses the card captured when the request started, so a list changed in
                        // the meantime cannot shift which card is logged and removed.
                        ActionLogger.createWith(getLogName(), getLogInfo())
                                .logRemoveFavouriteForVideo(card.getDisplayId(), "");
                        // Matches by reference, not equals; if the card was already dropped, for
                        // example by a refresh, nothing is removed.
                        for (int i = 0; i < cards.size(); i++) {
                            if (cards.get(i) == card) {
                                cards.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        mainRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                loadData(true);

                // Polls every 500 ms until the load ends; a load that takes 1.2 s keeps the
                // spinner on at the 0.5 s and 1.0 s checks and clears it at 1.5 s.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loading) {
                            handler.postDelayed(this, 500);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });


        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible adapter position, refreshed on each scroll so the idle check below
            // compares against the latest layout.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滑动且已滑动到底部时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition == adapter.getItemCount() - 1) {
                    // Without this check, reaching the end of the last page would keep requesting
                    // pages that do not exist.
                    if (cards.hasMore()) {
                        loadData(false);
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll also reports the newly visible cards to the logger.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                refreshLogs();
            }
        });
    }

    /**
     * With refresh true the list is reloaded from the first page, otherwise the next page is
     * appended; the loading flag makes a call during a running load a no-op.
     */
    public void loadData(boolean refresh) {
        if (!loading) {
            loading = true;
            if (refresh) {
                cards.refresh(new PagedList.PagedListListener<Card>() {
                    @Override
                    public void onLoadStart(PagedList<Card> list, String key) {

                    }

                    @Override
                    public void onLoadSuccess(PagedList<Card> list) {
                        // Stamps the log name and info on every card in the list, including ones
                        // already loaded, so each card carries them when it is logged.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setLogName(getLogName());
                            list.get(i).setLogInfo(getLogInfo());
                        }
                        adapter.notifyDataSetChanged();
                        // Only a refresh reports exposure right away, since it replaces the cards
                        // on screen.
                        reportLogs(true);
                        loading = false;
                    }

                    @Override
                    public void onLoadError(PagedList<Card> list, String message) {

                    }

                    @Override
                    public void onItemsChanged(PagedList<Card> list, int position) {

                    }
                });
            } else {
                cards.loadMore(new PagedList.PagedListListener<Card>() {
                    @Override
                    public void onLoadStart(PagedList<Card> list, String key) {

                    }

                    @Override
                    public void onLoadSuccess(PagedList<Card> list) {
                        // Same stamping as after a refresh, repeated over the whole list after
                        // each appended page.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setLogName(getLogName());
                            list.get(i).setLogInfo(getLogInfo());
                        }
                        adapter.notifyDataSetChanged();
                        loading = false;
                    }

                    @Override
                    public void onLoadError(PagedList<Card> list, String message) {

                    }

                    @Override
                    public void onItemsChanged(PagedList<Card> list, int position) {

                    }
                });
            }
        }
    }

    @Override
    public String getLogInfo() {
        // Log detail marking the video tab, passed to the exposure logger and the removal action
        // log.
        return new FromDetailBuilder().setTab("video").generateFromDetailJson();
    }

    @Override
    public String getLogName() {
        return "myFavourites";
    }

    @Override
    public void setTabInition(String tabId) {
        super.setTabInition(tabId);
        currentTabId = tabId;
    }

    @Override
    public void setTabSelected(String oldTabId, String newTabId) {
        // Stored before the logger check so onPause compares against the current tab even if the
        // view has not been created.
        currentTabId = newTabId;
        if (logger != null) {
            // Leaving this tab ends exposure; entering it updates durations and reports the cards
            // now visible.
            if (oldTabId.equals(String.valueOf(tabId))) {
                logger.endExposure(null);
            } else if (newTabId.equals(String.valueOf(tabId))) {
                logger.updateDurations();
                refreshLogs();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the "-3" entry so CardCache keeps no reference to this list after the fragment is
        // destroyed.
        CardCache.getInstance().remove("-3");
    }
}
