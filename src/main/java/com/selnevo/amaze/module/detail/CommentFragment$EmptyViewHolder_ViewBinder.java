/*
 * Adapts ButterKnife's untyped ViewBinder entry point to CommentFragment.EmptyViewHolder,
 * returning an EmptyViewHolderBinding built from the holder, finder and source as the Unbinder.
 */
package com.selnevo.amaze.module.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentFragment$EmptyViewHolder_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Throws ClassCastException for any other target type.
        return this.bindHolder(finder, (CommentFragment.EmptyViewHolder) target, source);
    }

    public Unbinder bindHolder(Finder finder, CommentFragment.EmptyViewHolder target, Object source) {
        return new EmptyViewHolderBinding<>(target, finder, source);
    }
}
