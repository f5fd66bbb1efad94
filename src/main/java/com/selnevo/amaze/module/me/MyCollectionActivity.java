/*
 * Shows the signed-in user's collections as two tabs, videos and moments, in a ViewPager linked to
 * a TabLayout. onCreate finishes the screen for users who are not logged in, reads the starting
 * tab from the "TABID" extra, and calls setupViewPager. setupViewPager builds both fragments, the
 * adapter and a page listener. The listener keeps currentTabId equal to the page index plus 4 and
 * tells every fragment the old and new ids, and getLogInfo turns that id into a tab name.
 */
package com.selnevo.amaze.module.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.module.me.adapter.CollectionTabPagerAdapter;
import com.selnevo.moments_topic.ui.fragment.MomentListFragment;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.typicalslideview.ui.fragment.TabSelectedFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    CollectionTabPagerAdapter pagerAdapter;
    @BindView
    TabLayout tabLayout;
    @BindView
    ViewPager viewPager;
    @BindView
    TextView toolBarTitle;
    @BindView
    ImageView previousNav;
    private int selectedTab = 0;
    /**
     * Tab id of the page on screen; 4 matches page 0, so the value is correct before any page
     * change fires.
     */
    private int currentTabId = 4;

    private List<TabSelectedFragment> fragments;
    private TabSelectedFragment videoFragment;
    private TabSelectedFragment momentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollection);
        ButterKnife.bind(this);
        // Checked right after binding, so a user who is not logged in leaves before any fragment
        // or adapter is created.
        if (!AccountManager.getInstance().hasLogin()) {
            finish();
            return;
        }
        // selectedTab is an index into fragments, so 0 opens videos and 1 opens moments.
        if (getIntent().getExtras() != null) {
            selectedTab = getIntent().getIntExtra("TABID", 0);
        }
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.mycollection_title));
        setupViewPager();
    }

    public void setupViewPager() {
        fragments = new ArrayList<TabSelectedFragment>();
        videoFragment = MyCollectionVideoFragment.newInstance();
        // Both fragments start with tab id 4, the id of the video page, which agrees with the
        // initial currentTabId.
        videoFragment.setTabInition("4");
        fragments.add(videoFragment);
        momentFragment = MomentListFragment.newInstance(5);
        momentFragment.setTabInition("4");
        fragments.add(momentFragment);

        pagerAdapter = new CollectionTabPagerAdapter(getBaseContext(), getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping from videos to moments gives oldPosition 4 and currentTabId 5,
                // and each non-null fragment receives setTabSelected("4", "5").
                int oldPosition = currentTabId;
                // Tab ids start at 4 for the first page
                currentTabId = position + 4;
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) != null) {
                        fragments.get(i).setTabSelected(String.valueOf(oldPosition), String.valueOf(currentTabId));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setTabTextColors(ContextCompat.getColor(getBaseContext(), R.color.color_default_text),
                ContextCompat.getColor(getBaseContext(), R.color.color_default_classic));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getBaseContext(), R.color.color_default_classic));
        tabLayout.setupWithViewPager(viewPager);
        // With selectedTab 1, this switches pages and fires the listener, so currentTabId becomes
        // 5.
        viewPager.setCurrentItem(selectedTab);
    }

    @OnClick
    public void onPreviousNav() {
        finish();
    }

    @Override
    public String getLogName() {
        return "myFavourites";
    }

    @Override
    public String getLogInfo() {
        // Any id other than 4 is logged as the moment tab.
        return new FromDetailBuilder().setTab(currentTabId == 4 ? "video" : "moment").generateFromDetailJson();
    }
}
