/*
 * Connects LoginPasswordActivity to ButterKnife binding: bind passes the finder, target and source
 * to bindActivity, which returns a new LoginPasswordActivityUnbinder built from them.
 */
package com.selnevo.amaze.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginPasswordActivity_ViewBinder implements ViewBinder<LoginPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginPasswordActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, LoginPasswordActivity target, Object source) {
    return new LoginPasswordActivityUnbinder<>(target, finder, source);
  }
}
