/*
 * Hands ButterKnife's binding of UserDetailActivity to a new UserDetailActivityUnbinder built from
 * target, finder and source, returned as the Unbinder.
 */
package com.selnevo.amaze.module.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserDetailActivity_ViewBinder implements ViewBinder<UserDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, UserDetailActivity target, Object source) {
    return new UserDetailActivityUnbinder<>(target, finder, source);
  }
}
