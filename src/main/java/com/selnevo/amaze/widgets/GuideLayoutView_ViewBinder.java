/*
 * ButterKnife ViewBinder for GuideLayoutView. bind() creates a GuideLayoutViewUnbinder, whose
 * constructor does the view lookup and click wiring, and returns it for a later unbind().
 */
package com.selnevo.amaze.widgets;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideLayoutView_ViewBinder implements ViewBinder<GuideLayoutView> {
  @Override
  public Unbinder bind(Finder finder, GuideLayoutView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, GuideLayoutView target,
      Object source) {
    return new GuideLayoutViewUnbinder<>(target, finder, source);
  }
}
