/*
 * Connects ButterKnife's untyped ViewBinder entry point to PushSettingActivity. It casts the
 * target and returns a new PushSettingActivityBinder for it as the Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PushSettingActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (PushSettingActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, PushSettingActivity target,
      Object source) {
    return new PushSettingActivityBinder<>(target, finder, source);
  }
}
