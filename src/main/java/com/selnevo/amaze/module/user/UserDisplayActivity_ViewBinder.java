/*
 * The binder Butter Knife looks up for UserDisplayActivity. bind delegates to createUnbinder,
 * which builds a UserDisplayActivityUnbinder; that object does all the view lookups in its
 * constructor and is returned so the bindings can be cleared later.
 */
package com.selnevo.amaze.module.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserDisplayActivity_ViewBinder implements ViewBinder<UserDisplayActivity> {
  @Override
  public Unbinder bind(Finder finder, UserDisplayActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, UserDisplayActivity target, Object source) {
    return new UserDisplayActivityUnbinder<>(target, finder, source);
  }
}
