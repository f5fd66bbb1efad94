/*
 * Supplies the view binding for SignUpActivity: bind hands the finder, activity and source
 * straight to createUnbinder, which builds a SignUpActivityBinder and returns it as the Unbinder.
 */
package com.selnevo.amaze.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignUpActivity_ViewBinder implements ViewBinder<com.selnevo.amaze.module.login.SignUpActivity> {
  @Override
  public Unbinder bind(Finder finder, SignUpActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, SignUpActivity target, Object source) {
    return new SignUpActivityBinder<SignUpActivity>(target, finder, source);
  }
}
