/*
 * Butter Knife view binder for the download list rows. bind casts the untyped target to
 * MyDownloadActivity.ViewHolder and returns a new MyDownloadViewHolderBinder built from that
 * holder, the finder and the source as the Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDownloadActivity$ViewHolder_ViewBinder
        implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViewHolder(finder, (MyDownloadActivity.ViewHolder) target, source);
    }

    public Unbinder bindViewHolder(Finder finder, MyDownloadActivity.ViewHolder target, Object source) {
        return new MyDownloadViewHolderBinder<>(target, finder, source);
    }
}
