/*
 * Adapts ButterKnife's untyped ViewBinder entry point to CommentFragment.ViewHolder, returning a
 * CommentViewHolderUnbinder built from the holder, finder and source as the Unbinder.
 */
package com.selnevo.amaze.module.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentFragment$ViewHolder_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Throws ClassCastException for any other target type.
        return this.bindHolder(finder, (CommentFragment.ViewHolder) target, source);
    }

    public Unbinder bindHolder(Finder finder, CommentFragment.ViewHolder target, Object source) {
        return new CommentViewHolderUnbinder<>(target, finder, source);
    }
}
