/*
 * Binds the title and link-container views of a PlayListPresenter.LinksViewHolder by resource id,
 * and nulls them again on unbind.
 */
package com.selnevo.amaze.module.rank;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class RankLinksViewHolderUnbinder<T extends PlayListPresenter.LinksViewHolder> implements Unbinder {
    protected T target;

    public RankLinksViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.linksTitle = finder.findRequiredViewAsType(source, R.id.links_title, "field 'linksTitle'", TextView.class);
        target.linksLayout = finder.findRequiredViewAsType(source, R.id.links_layout, "field 'linksLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind finds target already null and returns without effect, instead of
        // throwing.
        if (target == null) return;
        target.linksTitle = null;
        target.linksLayout = null;
        this.target = null;
    }
}
