/*
 * Binds MatchResultActivity with ButterKnife: bind casts the target and returns a
 * MatchResultActivityBinder built from target, finder and source as the Unbinder.
 */
package com.selnevo.amaze.module.musicfestival;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatchResultActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinder(finder, (MatchResultActivity) target, source);
    }

    public Unbinder createBinder(Finder finder, MatchResultActivity target, Object source) {
        return new MatchResultActivityBinder<>(target, finder, source);
    }
}
