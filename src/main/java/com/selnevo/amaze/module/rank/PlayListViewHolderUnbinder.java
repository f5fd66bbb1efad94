/*
 * Binds the views of a play-list item to a PlayListPresenter.ViewHolder through ButterKnife's
 * Finder, and releases them again. The constructor looks up each view by resource id in the given
 * source and stores it on the holder. unbind nulls those same fields and then the stored target,
 * so it is meant to be called once, after construction.
 */
package com.selnevo.amaze.module.rank;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class PlayListViewHolderUnbinder<T extends PlayListPresenter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is a required one, so a layout that lacks any of these ids makes construction
     * fail rather than leave a field silently null.
     */
    public PlayListViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.background = finder.findRequiredViewAsType(source, R.id.item_background, "field 'background'", SimpleDraweeView.class);
        target.timeView = finder.findRequiredViewAsType(source, R.id.item_theme, "field 'timeView'", TextView.class);
        target.contentView = finder.findRequiredViewAsType(source, R.id.item_describe, "field 'contentView'", TextView.class);
        target.tagView = finder.findRequiredViewAsType(source, R.id.play_list_item_tag, "field 'tagView'", ViewGroup.class);
        target.titleView = finder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.playButton = finder.findRequiredViewAsType(source, R.id.playbtn, "field 'playButton'", ImageView.class);
        target.bigTitle = finder.findRequiredViewAsType(source, R.id.bigtitle, "field 'bigTitle'", TextView.class);
        // These three are stored as plain View with no cast, so any view type in the layout will
        // do.
        target.topLine = finder.findRequiredView(source, R.id.topline, "field 'topLine'");
        target.itemMask = finder.findRequiredView(source, R.id.item_mask, "field 'itemMask'");
        target.blankView = finder.findRequiredView(source, R.id.title_blank, "field 'blankView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each instance must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.background = null;
        target.timeView = null;
        target.contentView = null;
        target.tagView = null;
        target.titleView = null;
        target.playButton = null;
        target.bigTitle = null;
        target.topLine = null;
        target.itemMask = null;
        target.blankView = null;

        // Clearing the target reference marks this unbinder as spent, which is what the check
        // above relies on.
        this.target = null;
    }
}
