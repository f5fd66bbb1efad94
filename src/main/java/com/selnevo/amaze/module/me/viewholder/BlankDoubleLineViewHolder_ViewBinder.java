/*
 * Lets ButterKnife bind a BlankDoubleLineViewHolder: bind hands off to createUnbinder, whose new
 * unbinder does the view lookups in its constructor and is returned so the bindings can later be
 * cleared.
 */
package com.selnevo.amaze.module.me.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlankDoubleLineViewHolder_ViewBinder
    implements ViewBinder<BlankDoubleLineViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      BlankDoubleLineViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder,
      BlankDoubleLineViewHolder target, Object source) {
    return new BlankDoubleLineViewHolderUnbinder<>(target, finder, source);
  }
}
