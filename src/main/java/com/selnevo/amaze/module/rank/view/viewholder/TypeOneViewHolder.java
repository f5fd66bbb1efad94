package com.selnevo.amaze.module.rank.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selnevo.amaze.module.rank.view.DiscoverBannerPager;

/**
 * Row of a banner page (type 0): the auto-scrolling pager and its dots. The caller binds the
 * fields with ButterKnife.bind after construction.
 */
public class TypeOneViewHolder {
    @BindView
    public DiscoverBannerPager discoverBannerPager;

    @BindView
    public LinearLayout bannerDotLayout;

    public TypeOneViewHolder(View view) {
    }
}
