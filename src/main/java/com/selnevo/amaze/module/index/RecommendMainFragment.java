/*
 * Shows the recommendation home: a toolbar, a tab strip and a view pager with one page per
 * channel. Channels come from ChannelRepository and are kept in channelItems, which the pager
 * adapter reads; each reload replaces the list's contents and notifies the adapter.
 * currentChannelId tracks the channel on screen for page events, click logging and restoring the
 * page when the channel editor returns. The global track id follows page selection and feeds the
 * log info.
 */
package com.selnevo.amaze.module.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseFragment;
import com.selnevo.amaze.model.cards.ChannelRepository;
import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.module.index.adapter.ChannelPagerAdapter;
import com.selnevo.amaze.module.index.event.PageSelectedEvent;
import com.selnevo.amaze.module.index.event.RecommendRefreshEvent;
import com.selnevo.amaze.module.index.event.RecommendReuseRefreshEvent;
import com.selnevo.amaze.module.index.widget.NonAnimationViewPager;
import com.selnevo.amaze.utils.supportdesignwidget.ClickableTabLayout;
import com.selnevo.logsdk.ActionLogger;
import com.selnevo.logsdk.GlobalParams;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RecommendMainFragment extends BaseFragment {

    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;

    @BindView(R.id.next_nav)
    ImageView nextNav;

    /**
     * These three are found by id in setupViews rather than bound through annotations.
     */
    ClickableTabLayout tabLayout;
    NonAnimationViewPager viewPager;
    ChannelPagerAdapter pagerAdapter;

    /**
     * Display id of the channel on screen. It is "-1" until a page is selected or the editor is
     * opened.
     */
    private String currentChannelId = "-1";
    /**
     * Created with the fragment, so its runnables run on the looper of the thread that creates it.
     * It is used to defer page changes after the editor returns.
     */
    private Handler handler = new Handler();
    private static int editChannelsRequestCode = 333;

    /**
     * The same list object is handed to the pager adapter in setupViews. It is changed in place
     * and never reassigned, so the adapter always sees the current items.
     */
    private List<ChannelPagerAdapter.ChannelItem> channelItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("RecommendMainFragment", "onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");

        // The inflated view is cached and reused, so binding, setup and the first channel load run
        // once even when the view is requested again.
        if (getCachedView() == null) {
            View view = inflater.inflate(R.layout.fragment_recommendmain, null);
            setCachedView(view);
            ButterKnife.bind(this, view);
            setupViews();
            setupListeners();
            loadChannels();
        }

        return getCachedView();
    }

    protected void setupViews() {
        toolBarTitle.setText(getString(R.string.recommend_title));
        nextNav.setVisibility(View.VISIBLE);
        nextNav.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_search));

        tabLayout = (ClickableTabLayout) getCachedView().findViewById(R.id.tablayout);
        viewPager = (NonAnimationViewPager) getCachedView().findViewById(R.id.viewpager);

        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), channelItems);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page alive on each side of the current one.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setTabTitleColors(getResources().getColor(R.color.text666), getResources().getColor(R.color.color_default_classic));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_default_classic));
    }

    protected void setupListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event is posted before currentChannelId changes, so it carries the previous
                // and the new channel id. Swapping these two lines would send the new id twice.
                getBus().post(new PageSelectedEvent(currentChannelId, channelItems.get(position).getTab().getDisplayId()));
                currentChannelId = channelItems.get(position).getTab().getDisplayId();
                // The global track id feeds getLogInfo, so later log entries name this channel.
                GlobalParams.getInstance().setTrackId(currentChannelId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnClickableTabLayoutListener(new ClickableTabLayout.TabClickListener() {
            @Override
            public void onTabClicked(String tabName) {
                // The clicked tab is matched by name. A click on the tab that is already current
                // is not logged again.
                if (null != tabName) {// 点击频道埋点
                    for (ChannelPagerAdapter.ChannelItem item : channelItems) {
                        if (item.getTab().getName().equals(tabName)) {
                            // 判断是否是当前频道，是的话就不再次埋点；
                            if (!item.getTab().getDisplayId().equals(currentChannelId))
                                ActionLogger.createWith(getLogName(), getLogInfo()).logClickChannel(item.getTab().getDisplayId());
                            break;
                        }
                    }
                }
            }
        });
    }

    private void loadChannels() {
        final List<ChannelPagerAdapter.ChannelItem> temps = new ArrayList<>();
        ChannelRepository.getInstance().syncMyChannels();
        ChannelRepository.getInstance().loadTabs(new ChannelRepository.TabsCallback() {
            @Override
            public void onLoaded(List<Tab> tabs) {
                if (tabs != null) {

                    for (Tab tab : tabs) {
                        // Tabs without a name or a display id are skipped, because the display id
                        // is the key for all matching below.
                        if (tab.getName() == null || tab.getDisplayId() == null) {
                            continue;
                        }

                        final Tab frozenTab = tab.freeze();
                        // Duplicates are dropped by display id. If the repository returns ids a,
                        // b, a, only the first a becomes a page.
                        boolean dup = false;
                        for (int i = 0; i < temps.size(); i++) {
                            if (temps.get(i).getTab().getDisplayId().equals(tab.getDisplayId())) {
                                dup = true;
                                break;
                            }
                        }
                        if ((!dup)) {
                            // find take from current viewpager
                            boolean found = false;
                            // An existing item with the same display id is reused instead of
                            // recreated, so a reload keeps the item objects of channels that
                            // remain.
                            for (int i = 0; i < channelItems.size(); i++) {
                                if (channelItems.get(i).getTab().getDisplayId().equals(frozenTab.getDisplayId())) {
                                    temps.add(channelItems.get(i));
                                    found = true;
                                    break;
                                }
                            }

                            if (!found) {
                                // Only channels that are new to the pager reach this point.
                                RecommendReuseFragment.newInstance().onTabSelected(frozenTab);
                                ChannelPagerAdapter.ChannelItem item = new ChannelPagerAdapter.ChannelItem(frozenTab);
                                temps.add(item);
                            }
                        }
                    }
                }
            }
        });

        // channelItems is replaced in place with whatever temps holds once loadTabs returns, and
        // then the adapter is notified.
        channelItems.clear();
        channelItems.addAll(temps);
        pagerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.next_nav)
    public void onNextNav(){
        // Opens the search screen by its route and logs a search click.
        startActivity("amaze://gosearch");
        ActionLogger.createWith(getLogName(), getLogInfo()).logClickSearch();
    }

    @OnClick(R.id.edit_tag)
    public void onEditTag(){
        List<Tab> tabs = new ArrayList<>();

        for (ChannelPagerAdapter.ChannelItem item : channelItems){
            tabs.add(item.getTab());
        }

        // Records the page on screen before the editor opens, so that onActivityResult can look
        // for it after the reload.
        currentChannelId = channelItems.get(viewPager.getCurrentItem()).getTab().getDisplayId();
        // The editor receives the current tabs in pager order. Its result comes back to
        // onActivityResult under editChannelsRequestCode.
        startActivityForResult("amaze://recommend-channel", tabs, editChannelsRequestCode);
        ActionLogger.createWith(getLogName(), getLogInfo()).logClickEditChannel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == editChannelsRequestCode){
            // The channel list is reloaded for any result from the editor before a page is chosen.
            loadChannels();

            if (resultCode == Activity.RESULT_OK) {
                // 频道内主动点击
                String extraData = (String) getExtraData();
                // On OK, the extra data is read as the display id of the channel picked in the
                // editor. Its page is selected after a 300 ms delay.
                for (int i = 0; i < channelItems.size(); i++) {
                    if (extraData.equals(channelItems.get(i).getTab().getDisplayId())) {
                        final int position = i;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewPager.setCurrentItem(position);
                            }
                        }, 300);
                        Log.d("RecommendMainFragment", "频道主动点击，位置为：" + i);
                        break;
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // 直接返回频道页面
                Log.d("RecommendMainFragment", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]" + currentChannelId);
                boolean isExist = false;
                if (currentChannelId != null && !currentChannelId.equals("")){
                    for (int i = 0; i < channelItems.size(); i++){
                        if (currentChannelId.equals(channelItems.get(i).getTab().getDisplayId())){
                            final int position = i;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The pager first moves to another page: page 1 when the
                                    // target is page 0 and there is more than one page, otherwise
                                    // page 0. This makes the final setCurrentItem to the
                                    // remembered position a real change. With a single page only
                                    // the final call runs.
                                    if (position == 0){
                                        if (channelItems.size() > 1){
                                            viewPager.setCurrentItem(1);
                                        }
                                    }else {
                                        viewPager.setCurrentItem(0);
                                    }
                                    viewPager.setCurrentItem(position);
                                    Log.d("RecommendMainFragment", "上次选择的频道还存在，位置为：" + position);
                                }
                            });
                            isExist = true;
                            break;
                        }
                    }
                    // When the remembered channel is gone, the pager stays on its current index
                    // unless that index is at or past the last page. In that case it goes to the
                    // last page, so with 4 pages left and index 5 it moves to 3.
                    if (!isExist){
                        final int current = viewPager.getCurrentItem();
                        if (current >= channelItems.size() - 1 ){
                            final int last = channelItems.size() - 1;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewPager.setCurrentItem(last);
                                }
                            }, 300);
                            Log.d("RecommendMainFragment", "上次选择的频道不存在，位置为：" + (channelItems.size() - 1));
                        }else {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewPager.setCurrentItem(current);
                                }
                            }, 300);
                            Log.d("RecommendMainFragment", "上次选择的频道不存在，位置为：" + current);
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void refresh(RecommendRefreshEvent recommendRefreshEvent) {
        // Turns a general refresh into a refresh for the channel on the current page, identified
        // by its display id.
        getBus().post(new RecommendReuseRefreshEvent(channelItems.get(viewPager.getCurrentItem()).getTab().getDisplayId()));
    }

    @Override
    public String getLogName() {
        return "amazing";
    }

    @Override
    public String getLogInfo() {
        // The log info carries the global track id, which page selection sets to the selected
        // channel's display id.
        return new FromDetailBuilder().setId(GlobalParams.getInstance().getTrackId()).generateFromDetailJson();
    }
}
