package com.selnevo.amaze.module.rank.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnevo.amaze.module.rank.view.DiscoverBannerPager;

/**
 * Row of a pager page (type 1): page title and subtitle, the pager with its dots, and the title
 * and info of the current item. position is the list row the holder was last bound to. The caller
 * binds the fields with ButterKnife.bind after construction.
 */
public class TypeThreeViewHolder {
    @BindView
    public TextView typeTitleView;

    @BindView
    public TextView typeSubtitleView;

    @BindView
    public DiscoverBannerPager typeThreeViewPager;

    @BindView
    public LinearLayout typeThreeDotLayout;

    @BindView
    public TextView itemTitleView;

    @BindView
    public TextView itemInfoView;

    public int position;

    public TypeThreeViewHolder(View view) {
    }
}
