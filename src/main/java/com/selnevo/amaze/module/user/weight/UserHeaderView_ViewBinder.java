/*
 * Lets ButterKnife bind a UserHeaderView by creating a UserHeaderViewUnbinder, whose constructor
 * looks up every view.
 */
package com.selnevo.amaze.module.user.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserHeaderView_ViewBinder implements ViewBinder<UserHeaderView> {
  @Override
  public Unbinder bind(Finder finder, UserHeaderView target, Object source) {
    return new UserHeaderViewUnbinder<UserHeaderView>(target, finder, source);
  }
}
