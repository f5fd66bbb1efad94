/*
 * ButterKnife binder for FollowingPresenter.ViewHolder, used when FollowingPresenter calls
 * ButterKnife.bind(viewHolder, convertView); it wraps the holder and row view in a
 * UserFollowViewHolderUnbinder.
 */
package com.selnevo.amaze.module.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowingPresenter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindHolder(finder, (FollowingPresenter.ViewHolder) target, source);
  }

  public Unbinder bindHolder(Finder finder, FollowingPresenter.ViewHolder target, Object source) {
    return new UserFollowViewHolderUnbinder<FollowingPresenter.ViewHolder>(target, finder, source);
  }
}
