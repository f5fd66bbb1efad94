/*
 * ButterKnife entry point for UploadHintActivity: bind casts the target and returns a new
 * UploadHintActivityBinding as its Unbinder.
 */
package com.selnevo.amaze.module.upload;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UploadHintActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    // A target of any other class fails this cast.
    return createUnbinder(finder, (UploadHintActivity) target, source);
  }

  public Unbinder createUnbinder(final Finder finder,
      final UploadHintActivity targetView, Object source) {
    return new UploadHintActivityBinding<>(targetView, finder, source);
  }
}
