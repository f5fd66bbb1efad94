/*
 * Binds FestivalMainPageActivity with ButterKnife: bind casts the target and returns a
 * FestivalMainPageBinder built from target, finder and source as the Unbinder.
 */
package com.selnevo.amaze.module.musicfestival;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FestivalMainPageActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinder(finder, (FestivalMainPageActivity) target, source);
    }

    public Unbinder createBinder(Finder finder, FestivalMainPageActivity target, Object source) {
        return new FestivalMainPageBinder<>(target, finder, source);
    }
}
