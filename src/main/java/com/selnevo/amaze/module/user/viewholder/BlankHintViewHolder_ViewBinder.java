/*
 * ButterKnife binder for BlankHintViewHolder: it casts the target and returns a
 * BlankHintViewHolderUnbinder built from the target, finder and source.
 */
package com.selnevo.amaze.module.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlankHintViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (BlankHintViewHolder) target, source);
  }

  public Unbinder createBinding(Finder finder, BlankHintViewHolder target,
      Object source) {
    return new BlankHintViewHolderUnbinder<>(target, finder, source);
  }
}
