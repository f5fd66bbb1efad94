/*
 * Fills a list row holder's image and selected drawee views from its item view, and clears them
 * again on unbind.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class InterestViewHolderBinding<T extends InterestActivity.ViewHolder> implements Unbinder {
    protected T target;


    public InterestViewHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Optional lookups return null when an id is absent. A row layout may leave out either
        // view, so the holder must cope with null fields.
        target.image = finder.findOptionalViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.selected = finder.findOptionalViewAsType(source, R.id.selected, "field 'selected'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        target.image = null;
        target.selected = null;
        this.target = null;
    }
}
