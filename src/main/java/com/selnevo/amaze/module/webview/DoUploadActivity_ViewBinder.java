/*
 * A Butter Knife binder for DoUploadActivity. It returns a DoUploadActivityBinding built from the
 * target, the finder and the source.
 */
package com.selnevo.amaze.module.webview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoUploadActivity_ViewBinder implements ViewBinder<DoUploadActivity> {
  @Override
  public Unbinder bind(final Finder finder, final DoUploadActivity target, Object source) {
    return new DoUploadActivityBinding<>(target, finder, source);
  }
}
