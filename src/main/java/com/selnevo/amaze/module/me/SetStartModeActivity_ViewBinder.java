/*
 * Connects ButterKnife's untyped ViewBinder entry point to SetStartModeActivity. It casts the
 * target and returns a new SetStartModeActivityBinder for it as the Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetStartModeActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (SetStartModeActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, SetStartModeActivity target,
      Object source) {
    return new SetStartModeActivityBinder<>(target, finder, source);
  }
}
