/*
 * Butter Knife binder for PlayListActivity: bind wraps the target, finder and source in a
 * PlayListActivityUnbinder and returns it.
 */
package com.selnevo.amaze.module.rank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayListActivity_ViewBinder implements ViewBinder<PlayListActivity> {
    @Override
    public Unbinder bind(Finder finder, PlayListActivity target, Object source) {
        return new PlayListActivityUnbinder<>(target, finder, source);
    }
}
