/*
 * Shows a horizontal strip of recommendation tabs above a pull-to-refresh card list, and switches
 * the list between per-tab card caches kept by CardCacheManager. onCreateView builds the view
 * once, restores the selected tab id and its saved scroll position, then calls initTabs. initTabs
 * loads the tabs, indexes them by display id, rebuilds the strip and switches to the selected tab.
 * switchToTab either posts a RecommendLoaderEvent for a cache that already has cards, or starts a
 * load and records pendingTabId, which cardListener resolves when the load ends. Tab colors and
 * strip scrolling are recomputed in updateTabStyles, and scrolling waits until every tab's width
 * has been measured.
 */
package com.selnevo.amaze.module.index;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.common.AnalyticsEvent;
import com.selnevo.amaze.common.BaseFragment;
import com.selnevo.amaze.model.cards.CardRepository;
import com.selnevo.amaze.model.user.UserSession;
import com.selnevo.amaze.model.cache.CardCache;
import com.selnevo.amaze.model.cache.CardCacheManager;
import com.selnevo.amaze.model.models.Card;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.module.index.event.FullScreenEvent;
import com.selnevo.amaze.module.index.event.RecommendAdapterEvent;
import com.selnevo.amaze.module.index.event.RecommendLoaderEvent;
import com.selnevo.support.ui.ColorUtils;
import com.selnevo.support.ui.DensityUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecommendFragment extends BaseFragment {
    /**
     * Request code passed to startActivityForResult in editTag and checked again in
     * onActivityResult.
     */
    private static int requestCode = 333;

    private List<Tab> tabs = new LinkedList<>();
    private Map<String, Tab> tabsById = new HashMap<>();
    private String selectedTabId;
    /**
     * Display id of a tab whose empty cache is loading; onLoadSucceeded makes it the selected tab,
     * and both load callbacks clear it.
     */
    private String pendingTabId;
    private boolean tabsChanged;
    private boolean needsTabReload;
    /**
     * Tab id returned by the channel editor, selected on the next onResume while needsTabReload is
     * set.
     */
    private String extraTabId;

    @BindView
    ListView listView;

    @BindView
    HorizontalScrollView topScrollView;

    @BindView
    ViewGroup topTabsView;

    @BindView
    SwipeRefreshLayout refreshLayout;

    /**
     * Tab display id that switchToTab answers by opening a separate activity instead of loading
     * cards.
     */
    private String festivalTabId = "10000";
    /**
     * Measured pixel width per tab name, filled by the layout listeners and summed to get the
     * strip scroll offset; cleared on each populateTabs.
     */
    private Map<String, Integer> tabWidths = new HashMap<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content view is kept across calls, so inflation, binding and controller creation
        // happen only the first time.
        if (getContentView() == null) {
            View baseView = inflater.inflate(R.layout.fragment_recommend, null);
            ButterKnife.bind(this, baseView);
            refreshLayout.setColorSchemeResources(R.color.linkColor);
            refreshLayout.setProgressViewOffset(true, 0, DensityUtils.dpToPx(getActivity(), 44.0F));
            if(CardCacheManager.getInstance().getCurrentTabId() != null){
                selectedTabId = CardCacheManager.getInstance().getCurrentTabId();
            }
            new RecommendListController(this, refreshLayout, listView, selectedTabId);
            setContentView(baseView);
        }
        // The cache manager's current tab wins; the "-1" fallback is used only when nothing was
        // selected before.
        if(CardCacheManager.getInstance().getCurrentTabId() != null){
            selectedTabId = CardCacheManager.getInstance().getCurrentTabId();
        }else if(selectedTabId == null){
            selectedTabId = "-1";
        }
        // The scroll position saved per tab id by the listener below is restored on every view
        // creation.
        Integer topPos = CardCacheManager.getInstance().getScrollPositions().get(selectedTabId);
        if(topPos != null){
            listView.setSelection(topPos);
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // The position is saved only when scrolling stops, keyed by the tab that is
                // selected at that moment.
                if(i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    CardCacheManager.getInstance().getScrollPositions().put(selectedTabId, new Integer(listView.getFirstVisiblePosition()));
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        initTabs();
        return getContentView();
    }

    /**
     * Receives the results of card loads started by switchToTab and settles the pending tab
     * selection.
     */
    private CardCache.Listener<Card> cardListener = new CardCache.Listener<Card>() {
        @Override
        public void onLoadStarted(CardCache<Card> card, String str) {
            // A null string argument shows progress; any other value leaves the progress state
            // unchanged.
            if (str == null) {
                showProgress();
            }
        }

        @Override
        public void onLoadFailed(CardCache<Card> card, String str) {
            toast(str);
            hideProgress();
            CardCache<Card> current = CardCacheManager.getInstance().getCache(selectedTabId);
            // A full-screen event with false is posted when the selected tab has no cache, or has
            // an empty cache and no other tab load is pending.
            if (current == null || (current.getCount() == 0 && pendingTabId == null)) {
                getBus().post(new FullScreenEvent(false));
            }
            pendingTabId = null;
        }

        @Override
        public void onLoadSucceeded(CardCache<Card> card, int i) {
            hideProgress();
            // Selection moves to the pending tab when none is selected or it differs; e.g.
            // selected "3" and pending "7" makes "7" selected and posts a loader event for the
            // finished cache.
            if ((selectedTabId == null && pendingTabId != null)
                    || (selectedTabId != null && pendingTabId != null && !selectedTabId.equals(pendingTabId))) {
                selectedTabId = pendingTabId;
                updateTabs(true);
                getBus().post(new RecommendLoaderEvent(card, selectedTabId));
            }
            pendingTabId = null;
            // The returned index is ignored here; the strip is only rebuilt and restyled.
            populateTabs();
            updateTabs(true);

        }

        @Override
        public void onDataChanged(CardCache<Card> cardCache) {
            CardCache<Card> current = CardCacheManager.getInstance().getCache(selectedTabId);
            if (current != null && current.getCount() == 0 && UserSession.getInstance().isLoggedIn()) {
            }
        }
    };

    /**
     * Rebuilds the strip from tabs after removing name duplicates, and returns the index of the
     * selected tab, or 0 when nothing is selected or nothing matches.
     */
    private int populateTabs() {
        topTabsView.removeAllViews();
        tabWidths.clear();
        if (tabs != null) {
            removeDuplicateTabs();
            for (final Tab tab : tabs) {
                topTabsView.addView(createTabView(tab));
            }
            if (selectedTabId != null) {
                for (int i = 0; i < tabs.size(); i++) {
                    if (selectedTabId.equals(tabs.get(i).getDisplayId())) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    private View createTabView(final Tab tab) {
        View view = LayoutInflater.from(getViewContext()).inflate(R.layout.recmend_tab_item, null);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setText(tab.getName());
        // The tag holds the title view so updateTabStyles can read each tab's name and set its
        // color without a lookup.
        view.setTag(textView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToTab(tab);
                updateTabs(false);
            }
        });
        // Each tab reports its width after its first layout, then removes the listener, using the
        // older method name below API level 16.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int tabWidth = view.getWidth();
                // A zero width is not recorded, so that tab does not count toward the all-measured
                // check in onTabWidthMeasured.
                if (tabWidth != 0) {
                    onTabWidthMeasured(tab.getName(), tabWidth);
                }
                if (Build.VERSION.SDK_INT < 16) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        return view;
    }

    private void updateTabs(boolean scroll) {
        updateTabStyles(topTabsView, scroll);
    }

    private void onTabWidthMeasured(String name, Integer width) {
        tabWidths.put(name, width);
        // Widths are keyed by name, so the strip scrolls only once the number of measured names
        // equals the tab count; the name de-duplication in populateTabs keeps the two counts
        // comparable.
        if (tabWidths.size() == tabs.size()) {
            updateTabs(true);
        }
    }

    private void updateTabStyles(ViewGroup container, boolean scroll) {
        // The selected tab is found by id, but the views are matched to it by their displayed
        // name.
        Tab selectedTab = tabsById.get(selectedTabId);
        for (int i = 0; i < container.getChildCount(); i++) {
            final View view = container.getChildAt(i);
            final TextView textView = (TextView)view.getTag();
            if (textView instanceof TextView) {
                String text = textView.getText().toString();
                if (selectedTab != null && text != null && selectedTab.getName().equals(text)) {
                    textView.setTextColor(ColorUtils.getColor(getViewContext(), R.color.linkColor));
                } else {
                    textView.setTextColor(ColorUtils.getColor(getViewContext(), R.color.detailHint));
                }
            }
        }
        // Without any measured width the offset cannot be computed, so only the colors are
        // updated.
        if(tabWidths.size() == 0){
            return;
        }
        if (scroll && selectedTab != null) {
            int scrollX = 0;
            // The offset is the sum of the widths of the tabs before the selected one; e.g. widths
            // 200, 180 and 160 give 540, which is above 500 and scrolls there, while 380 would
            // scroll back to 0.
            for (int i = 0; i < tabs.size(); i++) {
                if (selectedTab.getName().equals(tabs.get(i).getName())) {
                    break;
                }
                scrollX += tabWidths.get(tabs.get(i).getName());
            }
            if (scrollX > 500) {
                topScrollView.smoothScrollTo(scrollX, 0);
            } else {
                topScrollView.smoothScrollTo(0, 0);
            }
        }
    }

    /**
     * Clears the list and asks the repository to reload, and its callback adds frozen copies of
     * tabs that have both a name and a display id; display-id duplicates are then removed and the
     * strip is rebuilt.
     */
    private void loadTabs() {
        tabs.clear();
        CardRepository.getInstance().reloadTabs();
        CardRepository.getInstance().getTabs(new CardRepository.TabsCallback() {
            @Override
            public void onTabsLoaded(List<Tab> tabs) {
                if (tabs != null) {
                    for (Tab tab : tabs) {
                        if (tab.getName() != null && tab.getDisplayId() != null) {
                            Tab frozenTab = tab.freeze();
                            RecommendFragment.this.tabs.add(frozenTab);
                        }
                    }
                    removeDuplicateTabs();
                }
            }
        });
        // Keeps the first tab for each display id; i-- re-checks the index that the next tab
        // shifts into after a removal.
        Set<String> set = new HashSet<>();
        for (int i = 0; i < tabs.size() && i < tabs.size(); i++) {
            Tab entry = tabs.get(i);
            if (set.contains(entry.getDisplayId())) {
                tabs.remove(i);
                i--;
            } else {
                set.add(entry.getDisplayId());
            }
        }
        populateTabs();
        updateTabs(true);
    }

    /**
     * Keeps the first tab for each name, so the widths keyed by name stay one per tab.
     */
    private void removeDuplicateTabs() {
        Set<String> set = new HashSet<>();
        for (int i = 0; i < tabs.size() && i < tabs.size(); i++) {
            Tab entry = tabs.get(i);
            if (set.contains(entry.getName())) {
                tabs.remove(i);
                i--;
            } else {
                set.add(entry.getName());
            }
        }
    }

    /**
     * A null id is ignored; an unknown id gives a null tab, which switchToTab ignores.
     */
    private void selectTab(String selectId, boolean scroll) {
        if (selectId != null) {
            Tab tab = tabsById.get(selectId);
            switchToTab(tab);
            updateTabs(scroll);
        }
    }

    /**
     * Returns true only when the tab's cache already has cards and the tab became selected; a
     * started load, the festival tab or a null tab return false.
     */
    private boolean switchToTab(Tab tab) {
        if (tab != null) {
            if (selectedTabId != null) {
                // The click event is skipped while no tab has been selected yet.
                AnalyticsEvent.create("click_channel").put("channel", tab.getDisplayId())
                        .put("new_channel_edition", "1")
                        .send();
            }
            if (festivalTabId != null && tab.getDisplayId().equals(festivalTabId)) {
                startActivity("amaze://music-festival");
            } else {
                CardCache<Card> current = CardCacheManager.getInstance().getCache(tab.getDisplayId());
                if (current == null) {
                    current = CardCacheManager.getInstance().createCache(tab.getDisplayId());
                }
                // An empty cache is loaded with cardListener and the selection waits for
                // onLoadSucceeded; a filled cache is selected at once.
                if (current != null) {
                    if (current.getCount() == 0) {
                        if (selectedTabId != null && tab.getDisplayId() != null && selectedTabId.equals(tab.getDisplayId())) {
                            pendingTabId = selectedTabId;
                        } else {
                            pendingTabId = tab.getDisplayId();
                        }
                        current.load(cardListener);
                        showProgress();
                        return false;
                    } else {
                        selectedTabId = tab.getDisplayId();
                        getBus().post(new RecommendLoaderEvent(current, selectedTabId));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * loadTabs must fill tabs before indexTabsById, because selectTab and updateTabStyles read
     * tabsById.
     */
    private void initTabs() {
        loadTabs();
        indexTabsById();
        int index = populateTabs();
        if (index < tabs.size()) {
            Tab tab = tabs.get(index);
            // Switches when nothing is selected or the tab at the index differs; a tab with id
            // "-1" is switched again below.
            if(selectedTabId == null || !tab.getDisplayId().equals(selectedTabId)) {
                switchToTab(tab);
            }
            if (tab.getDisplayId().equals("-1")) {
                switchToTab(tab);
            }
        }
        updateTabs(true);
    }

    private void indexTabsById() {
        tabsById.clear();
        for (Tab tab : tabs) {
            tabsById.put(tab.getDisplayId(), tab);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab picked in the editor is selected once, and the flag is cleared before initTabs
        // runs.
        if (needsTabReload) {
            selectTab(extraTabId, true);
            needsTabReload = false;
        }
        // Page timing starts here and is paired with onPageEnd in onPause.
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getSimpleName());
        if (listView.getAdapter() != null) {
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
        initTabs();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadTabs();
        indexTabsById();
        // Result code -1 is Activity.RESULT_OK; only then, and only for this request, is the
        // returned tab id kept for onResume.
        if (resultCode == -1 && requestCode == RecommendFragment.requestCode) {
            String extraData = (String) getExtraData();
            needsTabReload = true;
            tabsChanged = true;
            extraTabId = extraData;
        }

    }

    @OnClick
    public void editTag(){
        AnalyticsEvent.create("click_edit_channel")
                    .put("new_channel_edition", "1")
                    .send();
        // The current tab list is handed to the editor, and its result comes back in
        // onActivityResult.
        startActivityForResult("amaze://recommend-channel", tabs, requestCode);
    }

    @OnClick
    public void goSearch(){
        startActivity("amaze://gosearch");
    }

    @Subscribe
    public void receiveAdapter(RecommendAdapterEvent event){
        if(listView != null){
            listView.setAdapter(event.getAdapter());
        }
    }
}
