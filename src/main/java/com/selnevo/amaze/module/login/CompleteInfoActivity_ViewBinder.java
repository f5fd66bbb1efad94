/*
 * Butterknife ViewBinder for CompleteInfoActivity. bind delegates to createUnbinder, which
 * constructs a CompleteInfoActivityUnbinder from the target, finder and source and returns it for
 * later release.
 */
package com.selnevo.amaze.module.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompleteInfoActivity_ViewBinder implements ViewBinder<CompleteInfoActivity> {
  @Override public Unbinder bind(Finder finder, CompleteInfoActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, CompleteInfoActivity target, Object source) {
    return new CompleteInfoActivityUnbinder<>(target, finder, source);
  }
}
