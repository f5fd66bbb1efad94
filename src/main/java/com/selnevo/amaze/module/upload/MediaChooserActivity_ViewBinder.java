/*
 * ButterKnife view binder for MediaChooserActivity: bind passes straight to createUnbinder, which
 * makes the unbinder for the target from the given finder and source.
 */
package com.selnevo.amaze.module.upload;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MediaChooserActivity_ViewBinder implements ViewBinder<MediaChooserActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MediaChooserActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Returns the Unbinder through which the caller later releases these view bindings.
   */
  public Unbinder createUnbinder(final Finder finder, final MediaChooserActivity target,
      Object source) {
    return new MediaChooserActivity_Unbinder<>(target, finder, source);
  }
}
