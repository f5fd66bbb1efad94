/*
 * ButterKnife view binder for AddTagActivity: bind hands off to createUnbinder, which builds the
 * unbinder for the target from the given finder and source.
 */
package com.selnevo.amaze.module.upload;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTagActivity_ViewBinder implements ViewBinder<AddTagActivity> {
  @Override
  public Unbinder bind(final Finder finder, final AddTagActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * The returned Unbinder lets the caller release the bindings later.
   */
  public Unbinder createUnbinder(final Finder finder, final AddTagActivity target, Object source) {
    return new AddTagActivity_Unbinder<>(target, finder, source);
  }
}
