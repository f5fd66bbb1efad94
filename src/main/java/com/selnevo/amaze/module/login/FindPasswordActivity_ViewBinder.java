/*
 * Connects FindPasswordActivity to ButterKnife binding: bind passes the finder, target and source
 * straight to bindActivity, which returns a new FindPasswordActivityUnbinder built from them.
 */
package com.selnevo.amaze.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPasswordActivity_ViewBinder implements ViewBinder<FindPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, FindPasswordActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, FindPasswordActivity target, Object source) {
    return new FindPasswordActivityUnbinder<>(target, finder, source);
  }
}
