/*
 * Binds IdentificationActivity with ButterKnife: bind casts the target and returns an
 * IdentificationActivityBinder built from target, finder and source as the Unbinder.
 */
package com.selnevo.amaze.module.musicfestival;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentificationActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinder(finder, (IdentificationActivity) target, source);
    }

    public Unbinder createBinder(Finder finder, IdentificationActivity target, Object source) {
        return new IdentificationActivityBinder<>(target, finder, source);
    }
}
