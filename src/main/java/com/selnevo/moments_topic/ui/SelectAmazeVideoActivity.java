/*
 * Shows a tabbed picker with two fragment pages, uploaded videos first and favourite videos
 * second, in a ViewPager whose tabs come from the adapter. The two public constants give a result
 * code and the extra name "card". This activity itself only sets up the pages and the back button.
 */
package com.selnevo.moments_topic.ui;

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

import com.selnevo.moments_topic.R;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.moments_topic.ui.adapter.SelectAmazeVideoAdapter;
import com.selnevo.moments_topic.ui.fragment.SelectFavouriteVideoFragment;
import com.selnevo.moments_topic.ui.fragment.SelectUploadVideoFragment;

import java.util.ArrayList;
import java.util.List;

//选择AmazeVideo
public class SelectAmazeVideoActivity extends MomentBaseActivity {

    public final static int RESPONSECODE_SELECTAMAZEVIDEO_SUCCESS = 10001;
    public final static String RESPONSECODE_SELECTAMAZEVIDEO_INTENT_NAME = "card";


    @BindView
    ImageView previousNav; //返回
    @BindView
    TextView toolBarTitle;
    @BindView
    TabLayout tabLayout;
    @BindView
    ViewPager viewPager;


    SelectAmazeVideoAdapter selectAmazeVideoAdapter;

    private List<Fragment> fragmentList;

    private Fragment selectUploadVideoFragment;
    private Fragment selectFavouriteVideoFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before the toolbar views are touched.
        setContentView(R.layout.activity_selectamazevideo);
        ButterKnife.bind(this);
        //返回图标
        previousNav.setVisibility(View.VISIBLE);
        //toolBar title
        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.selectAmazeVideoAdapter_title));
        //初始数据
        initData();

    }

    public void initData() {
        //创建适配器
        fragmentList = new ArrayList<>();
        selectUploadVideoFragment = SelectUploadVideoFragment.newInstance();
        fragmentList.add(selectUploadVideoFragment);
        selectFavouriteVideoFragment = SelectFavouriteVideoFragment.newInstance();
        fragmentList.add(selectFavouriteVideoFragment);
        selectAmazeVideoAdapter = new SelectAmazeVideoAdapter(getBaseContext(), getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(selectAmazeVideoAdapter);
        // The first color is for unselected tab text and the second for the selected tab, which
        // matches the indicator color.
        tabLayout.setTabTextColors(ContextCompat.getColor(getBaseContext(), R.color.color_default_text), ContextCompat.getColor(getBaseContext(), R.color.color_default_classic));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getBaseContext(), R.color.color_default_classic));
        // This runs after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick
    public void onPreviousNav() {
        finish();
    }

}
