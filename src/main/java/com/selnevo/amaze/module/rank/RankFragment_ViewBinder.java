/*
 * Entry point for binding RankFragment: bind casts the target to RankFragment and passes finder,
 * target and source to a new RankFragmentUnbinder, which is returned for a later unbind.
 */
package com.selnevo.amaze.module.rank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankFragment_ViewBinder
        implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createUnbinder(finder, (RankFragment) target, source);
    }

    public Unbinder createUnbinder(Finder finder, RankFragment target, Object source) {
        return new RankFragmentUnbinder<>(target, finder, source);
    }
}
