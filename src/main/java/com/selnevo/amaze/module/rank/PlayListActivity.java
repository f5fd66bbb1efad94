/*
 * Shows one list screen in either rank mode or playlist mode, chosen from the TabId extra.
 * onCreate builds a RankListPresenter or a PlayListPresenter, and that presenter later posts its
 * adapter back as a RankAdapterEvent or PlayListAdapterEvent for the matching subscriber to
 * install. Whenever scrolling stops, the first visible row is saved in CardCache's state map, and
 * the next create under the same tab, rank type and playlist key restores it. Scrolling and
 * resuming send the visible rows to ShowLogger, which maps adapter positions to cards through
 * whichever presenter is active. The header buttons open search, finish the screen, or post a
 * ShareClickEvent.
 */
package com.selnevo.amaze.module.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.paging.CardCache;
import com.selnevo.amaze.model.log.AmazeShowLogConvert;
import com.selnevo.amaze.module.rank.event.PlayListAdapterEvent;
import com.selnevo.amaze.module.rank.event.RankAdapterEvent;
import com.selnevo.amaze.module.rank.event.ShareClickEvent;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.ShowLogger;
import com.selnevo.logsdk.entry.ShowOriginData;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.squareup.otto.Subscribe;

import java.util.List;

public class PlayListActivity extends BaseActivity {
    private String playlistId;
    private String tabId;
    /**
     * Holds the visible item count from the last onScroll, not a row index; reportVisibleLogs
     * passes it to the logger.
     */
    private int scrollPosition;

    @BindView
    ListView listView;

    @BindView
    SwipeRefreshLayout refreshLayout;

    @BindView
    TextView titleTextView;

    @BindView
    View shareIcon;

    @BindView
    View hideGoSearch;


    /**
     * Either a RankListPresenter or a PlayListPresenter; the log callback branches on its runtime
     * type.
     */
    BasePresenter presenter;

    ShowLogger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);
        ButterKnife.bind(PlayListActivity.this);

        refreshLayout.setColorSchemeResources(R.color.color_default_classic);//设置刷新动画颜色
        // Offsets the spinner by 44 dp, converted to pixels for this screen's density.
        refreshLayout.setProgressViewOffset(true, 0, DensityUtils.dp2px(PlayListActivity.this, 44));

        Intent intent = getIntent();
        playlistId = intent.getStringExtra("id");
        tabId = intent.getStringExtra("TabId");
        String rankType = intent.getStringExtra("rankType");

        // Rank mode is chosen when TabId contains either hot marker, so the TabId extra is
        // expected to be set. getLogName repeats the same test so logs name the same mode. Rank
        // mode takes its title from rankName, falls back to rank_title, and allows
        // pull-to-refresh. Playlist mode turns refresh off, because its presenter loads only once,
        // in its constructor.
        if (tabId.contains("热门") || tabId.contains("hot")) {
            String rankName = intent.getStringExtra("rankName");
            listView.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
            if (rankName != null) {
                titleTextView.setText(rankName);
            } else {
                titleTextView.setText(R.string.rank_title);
            }
            presenter = new RankListPresenter(PlayListActivity.this, refreshLayout, rankType);
            refreshLayout.setEnabled(true);
        } else {
            presenter = new PlayListPresenter(PlayListActivity.this, refreshLayout, playlistId, PlayListActivity.this);
            listView.setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
            refreshLayout.setEnabled(false);
        }

        // Created only after the mode and ids are known, because getLogName and getLogInfo read
        // tabId and playlistId.
        logger = new ShowLogger(getLogName(), getLogInfo());


        //Cache魔法
        final String cacheKey = "__!rank__" + tabId + "|" + rankType + "|" + playlistId;
        Integer position = CardCache.getInstance().getStateMap().get(cacheKey);
        // Restores the first visible row saved for this tab, rank type and playlist, so each list
        // restores only its own saved row.
        if (position != null) {
            listView.setSelection(position);
        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Saves only when scrolling comes to rest, so the stored row is where the user
                // stopped and not every passing frame.
                if (scrollState == SCROLL_STATE_IDLE) {
                    CardCache.getInstance().getStateMap().put(cacheKey, new Integer(listView.getFirstVisiblePosition()));
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i1 is the listener's visible item count; it is stored before logging so the
                // report uses this frame's value.
                setScrollPosition(i1);
                reportVisibleLogs();
            }
        });
    }

    /**
     * Reports the rows now on screen. The logger receives the list, the first visible position,
     * the stored visible count and the list height, and calls back for each adapter position it
     * needs. The callback turns that position into a card through the active presenter. For a
     * PlayListPresenter, position 0 and the trailing links and bottom rows give a null card.
     */
    public void reportVisibleLogs() {
        logger.onListScroll(listView, listView.getFirstVisiblePosition()
                , scrollPosition, listView.getHeight(), new ShowLogger.ItemPositionCallback() {
                    @Override
                    public ShowOriginData callbackAdapterPosition(int adapterPosition) {
                        if (presenter instanceof RankListPresenter) {
                            return AmazeShowLogConvert.convert(((RankListPresenter) presenter).getCard(adapterPosition));
                        } else if (presenter instanceof PlayListPresenter) {
                            return AmazeShowLogConvert.convert(((PlayListPresenter) presenter).getCard(adapterPosition));
                        } else {
                            return null;
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        // Reports exposure again on return, then redraws the rows so state changed while away
        // shows up. The adapter is null until a presenter has posted one.
        super.onResume();
        reportVisibleLogs();
        if (listView.getAdapter() != null) {
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        // Calls the logger's endExposure with no list when the screen leaves the foreground,
        // pairing with the report made in onResume.
        super.onPause();
        if (logger != null) {
            logger.endExposure((List) null);
        }
    }

    @OnClick
    public void goHideSearch() {
        startActivity("amaze://gosearch");
    }

    @OnClick
    public void goBack() {
        finish();
    }

    @OnClick
    public void sharePlaylist() {
        // PlayListPresenter's ShareClickEvent subscriber handles this post and opens the share
        // popup, but only once its playlist has loaded.
        getBus().post(new ShareClickEvent());
    }

    /**
     * In rank mode this installs the adapter, hides share, shows the search shortcut and stops the
     * refresh spinner. The null checks cover an event that arrives while the views are not bound.
     */
    @Subscribe
    public void receiveRankAdapter(RankAdapterEvent adapterEvent) {
        if (listView != null) {
            listView.setAdapter(adapterEvent.getAdapter());
            shareIcon.setVisibility(View.GONE);
            hideGoSearch.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * In playlist mode this shows share and hides the search shortcut; the refresh spinner is left
     * to the presenter's load callbacks.
     */
    @Subscribe
    public void receivePlayListAdapter(PlayListAdapterEvent adapterEvent) {
        if (listView != null) {
            listView.setAdapter(adapterEvent.getAdapter());
            shareIcon.setVisibility(View.VISIBLE);
            hideGoSearch.setVisibility(View.GONE);
        }
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    @Override
    public String getLogName() {
        // Uses the same hot test as onCreate, so logs are named rank or playlist to match the
        // chosen presenter.
        return ((tabId.contains("热门") || tabId.contains("hot")) ? "rank" : "playlist");
    }

    @Override
    public String getLogInfo() {
        // An absent playlist id is logged as an empty id rather than null.
        return playlistId == null ?
                new FromDetailBuilder().setId("").generateFromDetailJson()
                : new FromDetailBuilder().setId(playlistId).generateFromDetailJson();
    }

    /**
     * PlayListPresenter calls this when a tag is tapped, passing the tag keyword as the index.
     */
    public void logEvent(String index) {
        ActionLogger.createWith(getLogName(), getLogInfo()).logClickTag(index);
    }

}
