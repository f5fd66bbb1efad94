/*
 * Hosts the moments index: a ViewPager of four MomentListFragment tabs built with types 1 to 4, a
 * TabLayout over it, and buttons to add friends and publish a moment. onCreateView inflates and
 * binds the layout only once, then runs initData before initViews, because the pager adapter is
 * built from the fragmentList that initData fills. Each page change tells every tab the previous
 * and new 1-based tab ids and sets a global log type, and choosing the third or fourth tab while
 * signed out opens login. After a publish returns the expected result code, each tab is asked to
 * add a moment to its top.
 */
package com.selnevo.moments_topic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.logsdk.GlobalParams;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.support.momentsmodule.base.MomentBaseFragment;
import com.selnevo.moments_topic.ui.adapter.MomentsIndexViewPagerAdapter;
import com.selnevo.moments_topic.ui.fragment.MomentListFragment;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.typicalslideview.model.ViewPagerSetting;
import com.selnevo.typicalslideview.ui.fragment.TabSelectedFragment;

import java.util.ArrayList;
import java.util.List;

public class MomentsIndexFragment extends MomentBaseFragment {

    @BindView(R2.id.addmoment)
    ImageView addmoment;
    @BindView(R2.id.viewpager)
    ViewPager viewPager;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;

    ViewPagerSetting viewPagerSetting;

    private MomentsIndexViewPagerAdapter momentsIndexViewPagerAdapter;

    /**
     * One list fragment per tab, created with types 1 to 4 in tab order.
     */
    private MomentListFragment mOneFragment;
    private MomentListFragment mTwoFragment;
    private MomentListFragment mThreeFragment;
    private MomentListFragment mFourFragment;

    /**
     * List order is page order, so index i matches tab position i and the title added at index i
     * in initViews.
     */
    private List<TabSelectedFragment> fragmentList;

    public static final int REQUESTCODE_PUBLISH = 10001;

    private static final String TAG = "MomentsIndexFragment";

    /**
     * The 1-based id of the selected tab (position + 1); it is 0 until the first page selection.
     */
    private int currentSelectedTabId;
    public MomentsIndexFragment() {
        // Required empty public constructor
    }

    public static MomentsIndexFragment newInstance() {
        Bundle args = new Bundle();
        MomentsIndexFragment fragment = new MomentsIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private View rootView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so later calls reuse it without inflating, binding or creating
        // fragments again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_momentsindex, null);
            ButterKnife.bind(this, rootView);
            initData();
            initViews();
        }
        // A view can have only one parent, so the cached view is detached from any old parent
        // before being returned, which avoids an IllegalStateException when it is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public void initData() {
        fragmentList = new ArrayList<>();

        mOneFragment = MomentListFragment.newInstance(1);
        // Each of the four listeners hides the add-moment button while that fragment's comment
        // input is visible and shows it again when the input closes.
        mOneFragment.setOnMomentListFragmentListener(new MomentListFragment.OnMomentListFragmentListener() {
            @Override
            public void onMomentInputViewChange(boolean isVisible) {
                if (isVisible) {
                    addmoment.setVisibility(View.GONE);
                } else {
                    addmoment.setVisibility(View.VISIBLE);
                }
            }

        });
        fragmentList.add(mOneFragment);

        mTwoFragment = MomentListFragment.newInstance(2);
        mTwoFragment.setOnMomentListFragmentListener(new MomentListFragment.OnMomentListFragmentListener() {
            @Override
            public void onMomentInputViewChange(boolean isVisible) {
                if (isVisible) {
                    addmoment.setVisibility(View.GONE);
                } else {
                    addmoment.setVisibility(View.VISIBLE);
                }
            }

        });
        fragmentList.add(mTwoFragment);

        mThreeFragment = MomentListFragment.newInstance(3);
        mThreeFragment.setOnMomentListFragmentListener(new MomentListFragment.OnMomentListFragmentListener() {
            @Override
            public void onMomentInputViewChange(boolean isVisible) {
                if (isVisible) {
                    addmoment.setVisibility(View.GONE);
                } else {
                    addmoment.setVisibility(View.VISIBLE);
                }
            }

        });
        fragmentList.add(mThreeFragment);

        mFourFragment = MomentListFragment.newInstance(4);
        mFourFragment.setOnMomentListFragmentListener(new MomentListFragment.OnMomentListFragmentListener() {
            @Override
            public void onMomentInputViewChange(boolean isVisible) {
                if (isVisible) {
                    addmoment.setVisibility(View.GONE);
                } else {
                    addmoment.setVisibility(View.VISIBLE);
                }
            }

        });
        fragmentList.add(mFourFragment);
    }


    protected void initViews() {
        viewPagerSetting = new ViewPagerSetting();
        // Titles must follow fragmentList order: new, suggest, follow, friend.
        viewPagerSetting.getPageTitles().add(getString(R.string.momentlist_type_pagetitle_new));
        viewPagerSetting.getPageTitles().add(getString(R.string.momentlist_type_pagetitle_suggest));
        viewPagerSetting.getPageTitles().add(getString(R.string.momentlist_type_pagetitle_follow));
        viewPagerSetting.getPageTitles().add(getString(R.string.momentlist_type_pagetitle_friend));

        // One red-point flag per tab, all four off.
        viewPagerSetting.getHasRedPoint().add(false);
        viewPagerSetting.getHasRedPoint().add(false);
        viewPagerSetting.getHasRedPoint().add(false);
        viewPagerSetting.getHasRedPoint().add(false);

        momentsIndexViewPagerAdapter = new MomentsIndexViewPagerAdapter(getChildFragmentManager(), fragmentList, viewPagerSetting);
        viewPager.setAdapter(momentsIndexViewPagerAdapter);

        // A limit of 5 is more than the 4 pages, so every page stays alive once created.
        viewPager.setOffscreenPageLimit(5);

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.setupWithViewPager(viewPager);

        // Swaps in the adapter's custom tab views; only the first starts marked selected.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(momentsIndexViewPagerAdapter.getTabView(getContext(), i));
            if (i == 0) {
                tab.getCustomView().setSelected(true);
            } else {
                tab.getCustomView().setSelected(false);
            }
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(true);
                viewPager.setCurrentItem(tab.getPosition());

                // Positions 2 and 3 are the follow and friend tabs; when signed out the page still
                // switches and the login screen is opened on top.
                if ((tab.getPosition() == 2 || tab.getPosition() == 3) && !AccountManager.getInstance().hasLogin()) {
                    onLogin();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moving from position 0 to 1 gives last 1 and current 2, so each fragment gets
                // ("1", "2") and the log type becomes "rec"; on the first selection the last id is
                // 0.
                int lastSelectedTabId = currentSelectedTabId;
                currentSelectedTabId = position + 1;
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) != null) {
                        fragmentList.get(i).setTabSelected(lastSelectedTabId + "", currentSelectedTabId + "");
                    }
                }
                switch (currentSelectedTabId) {
                    case 1:
                        GlobalParams.getInstance().setLogType("new");
                        break;
                    case 2:
                        GlobalParams.getInstance().setLogType("rec");
                        break;
                    case 3:
                        GlobalParams.getInstance().setLogType("follow");
                        break;
                    case 4:
                        GlobalParams.getInstance().setLogType("friends");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the suggest page; since the pager is at position 0, this change goes through
        // the page listener above, which sets the tab id to 2.
        viewPager.setCurrentItem(1);
    }

    @OnClick(R2.id.addFriend)
    public void onToolBarAddMoment() {
        if (AccountManager.getInstance().hasLogin()) {
            String token = "amaze://addfriend";
            startActivity(token);
        } else {
            onLogin();
        }
    }

    @OnClick(R2.id.addmoment)
    public void onAddMoment() {
        if (AccountManager.getInstance().hasLogin()) {
            String token = "amaze://publish-moment";
            startActivityForResult(token, REQUESTCODE_PUBLISH);
        } else {
            onLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the publish request with result code 10011 refreshes the tabs; each of the four
        // gets addMomentToTop(null).
        if (requestCode == REQUESTCODE_PUBLISH
                && resultCode == 10011) {
            mOneFragment.addMomentToTop(null);
            mTwoFragment.addMomentToTop(null);
            mThreeFragment.addMomentToTop(null);
            mFourFragment.addMomentToTop(null);
        }
    }

    private void onLogin() {
        String token = "amaze://login";
        startActivity(token);
    }
}
