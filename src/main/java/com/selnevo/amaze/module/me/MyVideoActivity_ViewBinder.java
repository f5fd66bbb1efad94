/*
 * Butter Knife view binder for the video list screen: bind casts the target to MyVideoActivity and
 * returns a new MyVideoActivityBinder made from it, the finder and the source.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoActivity_ViewBinder
        implements ViewBinder {
    @Override public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (MyVideoActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, MyVideoActivity target, Object source) {
        return new MyVideoActivityBinder<>(target, finder, source);
    }
}
