/*
 * Butter Knife view binder for ProcessVideoActivity: bind casts the target, and createUnbinder
 * builds a ProcessVideoUnbinder from the target, finder and source.
 */
package com.selnevo.amaze.module.upload;

import butterknife.Unbinder;

public final class ProcessVideoActivity_ViewBinder implements butterknife.internal.ViewBinder {
    @Override
    public Unbinder bind(final butterknife.internal.Finder finder, final Object target, Object source) {
        return createUnbinder(finder, (ProcessVideoActivity) target, source);
    }

    public Unbinder createUnbinder(final butterknife.internal.Finder finder, final ProcessVideoActivity target,
                                   Object source) {
        return new ProcessVideoUnbinder<>(target, finder, source);
    }
}
