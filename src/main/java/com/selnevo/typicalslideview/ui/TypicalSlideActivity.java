/*
 * Hosts a tabbed ViewPager of TypicalSlideFragment pages under a header and tab strip that slide
 * up together as the current page scrolls. onCreate only binds views, so a caller must then call
 * init with the fragments and settings; init hooks each fragment's scroll callback and runs
 * initViews. A fragment's reported offset moves the header and tabs up and is kept in
 * hasScrollHeight, which a page change then pushes to every fragment. A layout listener sends the
 * header and tab heights to each fragment as blank space, and the selected tab's info is broadcast
 * on each page change.
 */
package com.selnevo.typicalslideview.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnevo.typicalslideview.R;
import com.selnevo.typicalslideview.base.TypicalSlideBaseActivity;
import com.selnevo.typicalslideview.model.ViewPagerSetting;
import com.selnevo.typicalslideview.ui.adapter.TypicalSlideViewPagerAdapter;
import com.selnevo.typicalslideview.ui.fragment.TypicalSlideFragment;
import com.selnevo.typicalslideview.util.ViewUtills;

import java.util.ArrayList;
import java.util.List;

public class TypicalSlideActivity extends TypicalSlideBaseActivity {
    private static final String TAG2 = "TypicalSlideActivity";
    FrameLayout header;
    private LinearLayout tabLayoutLinearLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    TypicalSlideViewPagerAdapter ttViewPagerAdapter;
    private List<TypicalSlideFragment> fragmentList;
    private ViewPagerSetting viewPagerSetting;
    /**
     * Last seen sum of header and tab-strip heights, used to spot a change in layout.
     */
    private int limitScrollHeight;
    TextView toolbarTitle;
    FrameLayout bottomView;
    ImageView previousNav;
    /**
     * Tab info of the shown page; every fragment is told of each change.
     */
    private String currentSelectedTabInfo;
    LinearLayout mainLayout;
    /**
     * Last vertical offset reported by a page; shared by every page so that they line up with the
     * header.
     */
    private int hasScrollHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG2, "onCreate: ");
        setContentView(R.layout.activity_typicalslide);
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        header = (FrameLayout) findViewById(R.id.header);
        tabLayoutLinearLayout = (LinearLayout) findViewById(R.id.tabLayoutLinearLayout);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        toolbarTitle = (TextView) findViewById(R.id.toolBar_title);
        previousNav = (ImageView) findViewById(R.id.previous_nav);
        bottomView = (FrameLayout) findViewById(R.id.bottomView);
    }

    /**
     * Needs the views bound in onCreate; each fragment's offset callback is routed to
     * fixHeaderVerticalHeight.
     */
    public void init(List<TypicalSlideFragment> fragmentListArg, ViewPagerSetting viewPagerSettingArg) {
        previousNav.setVisibility(View.VISIBLE);

        previousNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        fragmentList = new ArrayList<>();
        for (int i = 0; i < fragmentListArg.size(); i++) {
            TypicalSlideFragment typicalSlideFragment = fragmentListArg.get(i);
            typicalSlideFragment.setOnTypicalSlideFragmentListener(new TypicalSlideFragment.OnTypicalSlideFragmentListener() {
                @Override
                public void updateVerticalScrollOffset(int hasScrollHeight) {
                    fixHeaderVerticalHeight(hasScrollHeight);
                }
            });
            fragmentList.add(typicalSlideFragment);
        }
        initViews(viewPagerSettingArg);

    }

    protected void initViews(ViewPagerSetting viewPagerSettingArg) {
        viewPagerSetting = viewPagerSettingArg;

        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                // Only index 0 sets the value, so every fragment starts with the first page's tab
                // info; an empty list leaves it null.
                if (i == 0) {
                    currentSelectedTabInfo = fragmentList.get(i).getTabInfo();//刚启动时获得了第0个pageTabInfo
                }
                fragmentList.get(i).setCurrentOutsideSelectedTabInfo(currentSelectedTabInfo);
            }
        }

        ttViewPagerAdapter = new TypicalSlideViewPagerAdapter(getSupportFragmentManager(), fragmentList, viewPagerSetting);
        viewPager.setAdapter(ttViewPagerAdapter);

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

        // Custom tab views replace the defaults, and the first is marked selected to match the
        // ViewPager's starting page 0.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(ttViewPagerAdapter.getTabView(this, i));
            if (i == 0) {
                tab.getCustomView().setSelected(true);
            } else {
                tab.getCustomView().setSelected(false);
            }
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view's selected state tracks the tab so that its look follows the
                // selection.
                tab.getCustomView().setSelected(true);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do nothing
            }
        });

        // Keeps up to five pages on each side of the current one alive, so their fragments persist
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG2, "onPageSelected() called with: position = [" + position + "]");
                // Hands the current offset to every fragment so that the newly shown page matches
                // the header's position.
                fixAdapterScrollHeight(0, hasScrollHeight);

                // Each fragment gets both the old and the new tab info to react to the switch.
                String prevSelectedTabInfo = currentSelectedTabInfo;
                currentSelectedTabInfo = fragmentList.get(position).getTabInfo();


                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) != null) {
                        fragmentList.get(i).setTabSelected(prevSelectedTabInfo, currentSelectedTabInfo);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Fires on every layout pass; the comparison pushes heights only on change, such as a
        // header of 300 plus tabs of 48 giving 348, then a header grown to 320 giving 368.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (limitScrollHeight != header.getHeight() + tabLayoutLinearLayout.getHeight()) {
                    limitScrollHeight = header.getHeight() + tabLayoutLinearLayout.getHeight();
                    fixAdapterBlankHeight(header.getHeight(), tabLayoutLinearLayout.getHeight());
                }
            }
        });

    }


    /**
     * Each fragment gets the header height, the tab height and the current scroll offset.
     */
    public void fixAdapterBlankHeight(int arg1, int arg2) {
        for (TypicalSlideFragment fragment : fragmentList
                ) {
            fragment.setBlankModelData(arg1, arg2, hasScrollHeight);
        }
    }

    public void fixAdapterScrollHeight(int arg1, int arg2) {
        for (TypicalSlideFragment fragment : fragmentList
                ) {
            fragment.updateAdapterScrollHeight(arg2);
        }
    }

    /**
     * A negative translation moves the header and tabs up without a new layout: an offset of 120
     * gives translationY of -120.
     */
    public void fixHeaderVerticalHeight(int hasScrollHeightArg) {
        header.setTranslationY(-hasScrollHeightArg);
        tabLayoutLinearLayout.setTranslationY(-hasScrollHeightArg);
        hasScrollHeight = hasScrollHeightArg;
    }

    /**
     * Null views are ignored; params control placement in the bottom container.
     */
    public void addViewIntoBottomView(View v, FrameLayout.LayoutParams params) {
        if (v != null) {
            bottomView.addView(v, params);
        }
    }

    public void showBottomView() {
        bottomView.setVisibility(View.VISIBLE);
    }

    public FrameLayout getBottomView() {
        return bottomView;
    }

    public void hideBottomView() {
        bottomView.setVisibility(View.GONE);
    }

    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * Finishes first, then hides the soft keyboard for this activity.
     */
    public void finishActivity() {
        finish();
        ViewUtills.hideSoftInputFromActivity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG2, "onDestroy: ");
    }

    public String getCurrentSelectedTabInfo() {
        return currentSelectedTabInfo;
    }
}
