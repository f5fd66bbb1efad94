/*
 * ButterKnife view binder for EditVideoInfoActivity: bind passes straight to createUnbinder, which
 * makes an EditVideoInfoUnbinder for the target from the given finder and source.
 */
package com.selnevo.amaze.module.upload;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditVideoInfoActivity_ViewBinder implements ViewBinder<EditVideoInfoActivity> {
  @Override
  public Unbinder bind(final Finder finder, final EditVideoInfoActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * The Unbinder returned here is what the caller uses later to release these view bindings.
   */
  public Unbinder createUnbinder(final Finder finder, final EditVideoInfoActivity target,
      Object source) {
    return new EditVideoInfoUnbinder<>(target, finder, source);
  }
}
