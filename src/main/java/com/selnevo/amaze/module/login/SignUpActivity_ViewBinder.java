package com.selnevo.amaze.module.login;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

/**
 * Creates the binder for SignUpActivity. bind only delegates to createUnbinder, so a subclass can
 * swap the binder there.
 */
public final class SignUpActivity_ViewBinder implements c<com.selnevo.amaze.module.login.SignUpActivity> {
  @Override
  public Unbinder bind(b_2 finder, SignUpActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(b_2 finder, SignUpActivity target, Object source) {
    return new SignUpActivityBinder<SignUpActivity>(target, finder, source);
  }
}
