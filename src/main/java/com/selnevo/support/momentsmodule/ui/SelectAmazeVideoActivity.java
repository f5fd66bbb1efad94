/*
 * Shows two tabbed lists in a ViewPager, one fragment of favourite videos and one of uploaded
 * videos. initData builds the fragment list in tab order, gives it to SelectAmazeVideoAdapter, and
 * ties the TabLayout to the pager so that tabs and swipes stay in step. The two public constants
 * are a result code and an extra key; this class itself sets no result. The back arrow just
 * finishes the activity.
 */
package com.selnevo.support.momentsmodule.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.R2;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.support.momentsmodule.ui.adapter.SelectAmazeVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAmazeVideoActivity extends MomentBaseActivity {
    /**
     * Public result code; nothing inside this class uses it.
     */
    public static final int RESPONSECODE_SELECTAMAZEVIDEO_SUCCESS = 10001;

    public static final String RESPONSECODE_SELECTAMAZEVIDEO_INTENT_NAME = "card";


    @BindView(R2.id.previous_nav)
    ImageView previousNav;
    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R2.id.tablayout)
    TabLayout tabLayout;
    @BindView(R2.id.main_viewpager)
    ViewPager viewPager;
    SelectAmazeVideoAdapter selectAmazeVideoAdapter;
    private Fragment selectFavouriteVideoFragment;
    private Fragment selectUploadVideoFragment;
    /**
     * The order of this list fixes the tab order: favourites at index 0, uploads at index 1.
     */
    private List<Fragment> fragmentList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectamazevideo);
        ButterKnife.bind(this);
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.selectAmazeVideoAdapter_title));

        initData();
    }

    //初始化数据
    public void initData() {
        fragmentList = new ArrayList<>();

        selectFavouriteVideoFragment = SelectFavouriteVideoFragment.newInstance();
        fragmentList.add(selectFavouriteVideoFragment);

        selectUploadVideoFragment = SelectUploadVideoFragment.newInstance();
        fragmentList.add(selectUploadVideoFragment);

        // The adapter is set on the pager before setupWithViewPager, which builds the tabs from
        // the adapter's page titles.
        selectAmazeVideoAdapter = new SelectAmazeVideoAdapter(getBaseContext(), getSupportFragmentManager(), fragmentList);
        //进行绑定
        viewPager.setAdapter(selectAmazeVideoAdapter);
        // The first color is for unselected tab text and the second for the selected tab; the
        // second also matches the indicator color set on the next line.
        tabLayout.setTabTextColors(ContextCompat.getColor(getBaseContext(), R.color.color_default_text_info), ContextCompat.getColor(getBaseContext(), R.color.color_default_classic));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getBaseContext(), R.color.color_default_classic));
        //将tabLayout和ViewPager进行绑定
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        // Closes without setting a result.
        finish();
    }
}
