/*
 * ButterKnife entry point for UploadActivity: bind casts the target and returns a new
 * UploadActivityBinding as its Unbinder.
 */
package com.selnevo.amaze.module.upload;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UploadActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    // A target of any other class fails this cast.
    return createUnbinder(finder, (UploadActivity) target, source);
  }

  public Unbinder createUnbinder(final Finder finder,
      final UploadActivity targetView, Object source) {
    return new UploadActivityBinding<>(targetView, finder, source);
  }
}
