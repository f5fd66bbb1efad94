/*
 * ButterKnife view binder for ChangeCoverActivity: bind passes straight to createUnbinder, which
 * creates the ChangeCoverUnbinder for the target with the given finder and source.
 */
package com.selnevo.amaze.module.upload;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeCoverActivity_ViewBinder implements ViewBinder<ChangeCoverActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ChangeCoverActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Returns an Unbinder that the caller keeps in order to release these view bindings.
   */
  public Unbinder createUnbinder(final Finder finder, final ChangeCoverActivity target,
      Object source) {
    return new ChangeCoverUnbinder<>(target, finder, source);
  }
}
