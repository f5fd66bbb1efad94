/*
 * ButterKnife binder for BlankViewHolder: it casts the target and returns a
 * BlankViewHolderUnbinder built from the target, finder and source.
 */
package com.selnevo.amaze.module.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlankViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (BlankViewHolder) target, source);
  }

  public Unbinder createBinding(Finder finder, BlankViewHolder target,
      Object source) {
    return new BlankViewHolderUnbinder<>(target, finder, source);
  }
}
