/*
 * Butter Knife view binder for TagsActivity: bind casts the target, and createUnbinder returns a
 * TagsUnbinder built from the target, finder and source.
 */
package com.selnevo.amaze.module.upload;

import butterknife.Unbinder;

public final class TagsActivity_ViewBinder implements butterknife.internal.ViewBinder {
    @Override
    public Unbinder bind(final butterknife.internal.Finder finder, final Object target, Object source) {
        return createUnbinder(finder, (TagsActivity) target, source);
    }

    public Unbinder createUnbinder(final butterknife.internal.Finder finder, final TagsActivity target,
                                   Object source) {
        return new TagsUnbinder<>(target, finder, source);
    }
}
