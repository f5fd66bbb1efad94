/*
 * ButterKnife view binder for SharePopupWindow: bind hands off to createUnbinder, whose new
 * unbinder performs every field lookup in its constructor.
 */
package com.selnevo.amaze.module.rank.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SharePopupWindow_ViewBinder implements ViewBinder<SharePopupWindow> {
  @Override
  public Unbinder bind(Finder finder, SharePopupWindow target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, SharePopupWindow target, Object source) {
    return new SharePopupWindowUnbinder<>(target, finder, source);
  }
}
