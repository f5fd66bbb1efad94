/*
 * Fills a TypeOneViewHolder's pager and dot layout fields from a row view as soon as it is
 * constructed, and unbind clears them again so the holder stops referencing the row's views.
 */
package com.selnevo.amaze.module.rank.view.viewholder;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import com.selnevo.amaze.module.rank.view.DiscoverBannerPager;

/**
 * Binds the TypeOne row's views into the holder; every view is required.
 */
public class TypeOneViewHolderUnbinder<T extends TypeOneViewHolder> implements Unbinder {
    protected T target;

    public TypeOneViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup fails with the quoted field description when the source has no view with
        // that id or the view is of another type.
        target.discoverBannerPager = finder.findRequiredViewAsType(source, R.id.discoverBannerPager, "field 'discoverBannerPager'", DiscoverBannerPager.class);
        target.bannerDotLayout = finder.findRequiredViewAsType(source, R.id.bannerDotLayout, "field 'bannerDotLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is read without a null check, so unbind is meant to run once per binding; it
        // clears the holder's fields before dropping its own reference.
        T target = this.target;
        target.discoverBannerPager = null;
        target.bannerDotLayout = null;
        this.target = null;
    }
}
