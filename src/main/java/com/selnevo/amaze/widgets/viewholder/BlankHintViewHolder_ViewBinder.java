/*
 * ButterKnife ViewBinder for BlankHintViewHolder. bind() delegates to createUnbinder, which builds
 * a BlankHintViewHolderUnbinder from the target, finder and source and returns it to the caller.
 */
package com.selnevo.amaze.widgets.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlankHintViewHolder_ViewBinder implements ViewBinder<BlankHintViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BlankHintViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, BlankHintViewHolder target,
      Object source) {
    return new BlankHintViewHolderUnbinder<>(target, finder, source);
  }
}
