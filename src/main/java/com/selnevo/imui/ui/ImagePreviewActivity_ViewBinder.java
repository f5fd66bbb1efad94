/*
 * Binds an ImagePreviewActivity by creating an ImagePreviewActivity_ViewBinding for it and
 * returning that as its Unbinder.
 */
package com.selnevo.imui.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImagePreviewActivity_ViewBinder implements ViewBinder<ImagePreviewActivity> {
  @Override public Unbinder bind(Finder finder, ImagePreviewActivity target,
      Object source) {
    return new ImagePreviewActivity_ViewBinding<>(target, finder, source);
  }
}
