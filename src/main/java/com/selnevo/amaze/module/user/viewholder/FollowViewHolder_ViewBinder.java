/*
 * ButterKnife binder for FollowViewHolder: it casts the target and returns a
 * FollowViewHolderUnbinder built from the target, finder and source.
 */
package com.selnevo.amaze.module.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (FollowViewHolder) target, source);
  }

  public Unbinder createBinding(Finder finder, FollowViewHolder target,
      Object source) {
    return new FollowViewHolderUnbinder<>(target, finder, source);
  }
}
