package com.selnevo.amaze.module.rank.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * Pager adapter of the discover banners; each page object is the view it shows.
 */
public abstract class BannerPagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
