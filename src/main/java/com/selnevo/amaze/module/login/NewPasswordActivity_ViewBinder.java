/*
 * Connects NewPasswordActivity to ButterKnife binding: bind passes the finder, target and source
 * to bindActivity, which returns a new NewPasswordActivityBinder built from them.
 */
package com.selnevo.amaze.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewPasswordActivity_ViewBinder implements ViewBinder<NewPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, NewPasswordActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, NewPasswordActivity target, Object source) {
    return new NewPasswordActivityBinder<>(target, finder, source);
  }
}
