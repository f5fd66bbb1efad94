/*
 * Looks up the six views of a pager row in the source and stores them in a TypeThreeViewHolder
 * during construction; unbind later nulls those same six fields and then the held target. The
 * holder's position field is not touched here, so it keeps whatever value the adapter last gave
 * it.
 */
package com.selnevo.amaze.module.rank.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import com.selnevo.amaze.module.rank.view.DiscoverBannerPager;

/**
 * Binds the TypeThree row's views into the holder; every view is required.
 */
public class TypeThreeViewHolderUnbinder<T extends TypeThreeViewHolder> implements Unbinder {
    protected T target;

    public TypeThreeViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // Ids and field descriptions pair one to one; a missing or differently typed view makes
        // that lookup fail with its quoted description, and the fields after it stay unset.
        target.typeTitleView = finder.findRequiredViewAsType(source, R.id.typeTitleView, "field 'typeTitleView'", TextView.class);
        target.typeSubtitleView = finder.findRequiredViewAsType(source, R.id.typeSubtitleView, "field 'typeSubtitleView'", TextView.class);
        target.typeThreeViewPager = finder.findRequiredViewAsType(source, R.id.typeThreeViewPager, "field 'typeThreeViewPager'", DiscoverBannerPager.class);
        target.typeThreeDotLayout = finder.findRequiredViewAsType(source, R.id.typeThreeDotLayout, "field 'typeThreeDotLayout'", LinearLayout.class);
        target.itemTitleView = finder.findRequiredViewAsType(source, R.id.itemTitleView, "field 'itemTitleView'", TextView.class);
        target.itemInfoView = finder.findRequiredViewAsType(source, R.id.itemInfoView, "field 'itemInfoView'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is used directly with no null check, so unbind is for a single call after
        // construction.
        T target = this.target;
        target.typeTitleView = null;
        target.typeSubtitleView = null;
        target.typeThreeViewPager = null;
        target.typeThreeDotLayout = null;
        target.itemTitleView = null;
        target.itemInfoView = null;
        this.target = null;
    }
}
