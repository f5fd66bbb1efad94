/*
 * Implements ButterKnife's ViewBinder for UserHeaderView: bind wraps the target, finder and source
 * in a new UserHeaderView_ViewBinding and returns it as the Unbinder.
 */
package com.selnevo.amaze.module.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserHeaderView_ViewBinder implements ViewBinder<UserHeaderView> {
  @Override
  public Unbinder bind(Finder finder, UserHeaderView target, Object source) {
    return new UserHeaderView_ViewBinding<>(target, finder, source);
  }
}
