/*
 * Builds a two-page sliding screen for a topic. It has a header view filled from an empty
 * TopicModel, a full-width bottom view, and two TestFragment pages titled hot and new. Everything
 * is assembled in onCreate and handed to the base class in a single init call at the end.
 */
package com.selnevo.moments_topic.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.moments_topic.model.TopicModel;
import com.selnevo.moments_topic.ui.fragment.TestFragment;
import com.selnevo.moments_topic.ui.weight.MomentTopicBottomView;
import com.selnevo.moments_topic.ui.weight.MomentTopicHeaderView;
import com.selnevo.typicalslideview.model.ViewPagerSetting;
import com.selnevo.typicalslideview.ui.TypicalSlideActivity;
import com.selnevo.typicalslideview.ui.fragment.TypicalSlideFragment;

import java.util.ArrayList;
import java.util.List;

public class SlideTestActivity extends TypicalSlideActivity  {

    TestFragment oneFragment;
    TestFragment twoFragment;

    private long topicId;
    MomentTopicHeaderView momentsTopicHeaderView;
    MomentTopicBottomView momentTopicBottomView;

    @BindView(R2.id.header_layout)
    FrameLayout headerLayout;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds headerLayout, which the header view is added to below.
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.topic));

        momentsTopicHeaderView = new MomentTopicHeaderView(this);
        // The header is filled from a new, empty TopicModel, so it shows no real topic data.
        momentsTopicHeaderView.update(new TopicModel());
        headerLayout.addView(momentsTopicHeaderView);
        momentTopicBottomView = new MomentTopicBottomView(this);
        // Full width, with height taken from the bottom view's content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addViewIntoBottomView(momentTopicBottomView, params);
        oneFragment = TestFragment.newInstance();
        twoFragment = TestFragment.newInstance();
        List<TypicalSlideFragment> mFragmentList = new ArrayList<TypicalSlideFragment>();
        mFragmentList.add(oneFragment);
        mFragmentList.add(twoFragment);
        ViewPagerSetting viewPagerSetting = new ViewPagerSetting();
        // The titles are added in the same order as the fragments in mFragmentList: first one,
        // then two.
        viewPagerSetting.getPageTitles().add(getString(R.string.momentlist_type_pagetitle_topic_hot));
        viewPagerSetting.getPageTitles().add(getString(R.string.momentlist_type_pagetitle_topic_new));
        viewPagerSetting.setShowInfo(false);
        init(mFragmentList, viewPagerSetting);
    }
}
