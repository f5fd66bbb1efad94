/*
 * Binds the four views of a horizontal list row (title, subtitle, the arrow and the item strip)
 * into a TypeTwoViewHolder when constructed, and unbind sets those four fields and the held target
 * back to null.
 */
package com.selnevo.amaze.module.rank.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds the TypeTwo row's views into the holder; every view is required.
 */
public class TypeTwoViewHolderUnbinder<T extends TypeTwoViewHolder> implements Unbinder {
    protected T target;

    public TypeTwoViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.typeTwoTitle = finder.findRequiredViewAsType(source, R.id.typeTwoTitle, "field 'typeTwoTitle'", TextView.class);
        target.typeTwoSubtitle = finder.findRequiredViewAsType(source, R.id.typeTwoSubtitle, "field 'typeTwoSubtitle'", TextView.class);
        // goRight must be an ImageView; a view with that id of any other type makes the lookup
        // fail just like a missing one.
        target.goRight = finder.findRequiredViewAsType(source, R.id.goRight, "field 'goRight'", ImageView.class);
        target.discoverItemList = finder.findRequiredViewAsType(source, R.id.discoverItemList, "field 'discoverItemList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // There is no null check on target here, so a second unbind on the same instance is not
        // expected.
        T target = this.target;
        target.typeTwoTitle = null;
        target.typeTwoSubtitle = null;
        target.goRight = null;
        target.discoverItemList = null;
        this.target = null;
    }
}
