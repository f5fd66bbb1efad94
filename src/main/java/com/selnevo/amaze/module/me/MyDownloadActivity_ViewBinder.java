/*
 * Butter Knife view binder for the download screen: bind casts the target to MyDownloadActivity
 * and returns a new MyDownloadActivityBinder made from it, the finder and the source.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDownloadActivity_ViewBinder
        implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (MyDownloadActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, MyDownloadActivity target, Object source) {
        return new MyDownloadActivityBinder<>(target, finder, source);
    }
}
