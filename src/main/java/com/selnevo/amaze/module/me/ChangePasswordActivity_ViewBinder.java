package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePasswordActivity_ViewBinder implements ViewBinder<ChangePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePasswordActivity target, Object source) {
    // Delegates view binding for the target to a new ChangePasswordActivityUnbinder.
    return new ChangePasswordActivityUnbinder<>(target, finder, source);
  }
}
