/*
 * Lets ButterKnife bind a CommentMessageViewHolder: bind hands off to createUnbinder, whose new
 * unbinder does the optional view lookups in its constructor and is returned so the bindings can
 * later be cleared.
 */
package com.selnevo.amaze.module.me.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentMessageViewHolder_ViewBinder
    implements ViewBinder<CommentMessageViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      CommentMessageViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder,
      CommentMessageViewHolder target, Object source) {
    return new CommentMessageViewHolderUnbinder<>(target, finder, source);
  }
}
