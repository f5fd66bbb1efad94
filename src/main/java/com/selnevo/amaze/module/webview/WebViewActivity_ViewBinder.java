/*
 * A Butter Knife binder for WebViewActivity. It returns a WebViewActivityBinding built from the
 * target, the finder and the source.
 */
package com.selnevo.amaze.module.webview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder implements ViewBinder<WebViewActivity> {
  @Override
  public Unbinder bind(final Finder finder, final WebViewActivity target, Object source) {
    return new WebViewActivityBinding<>(target, finder, source);
  }
}
