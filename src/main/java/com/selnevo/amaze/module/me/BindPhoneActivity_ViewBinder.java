/*
 * Hooks BindPhoneActivity into ButterKnife's binder lookup by returning a
 * BindPhoneActivityUnbinder built from the target, finder and source.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneActivity_ViewBinder implements ViewBinder<BindPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneActivity target, Object source) {
    return new BindPhoneActivityUnbinder<>(target, finder, source);
  }
}
