/*
 * Lets ButterKnife bind a UserFollowViewHolder by creating a UserFollowViewHolderUnbinder, whose
 * constructor does all the view lookups.
 */
package com.selnevo.amaze.module.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserFollowViewHolder_ViewBinder implements ViewBinder<UserFollowViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserFollowViewHolder target, Object source) {
    return new UserFollowViewHolderUnbinder<UserFollowViewHolder>(target, finder, source);
  }
}
