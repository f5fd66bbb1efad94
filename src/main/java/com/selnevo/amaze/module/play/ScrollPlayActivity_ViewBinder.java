/*
 * Binds a ScrollPlayActivity by delegating to createUnbinder, which returns a
 * ScrollPlayActivityUnbinder that performs every lookup at once and undoes it on unbind.
 */
package com.selnevo.amaze.module.play;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScrollPlayActivity_ViewBinder implements ViewBinder<ScrollPlayActivity> {
  @Override
  public Unbinder bind(Finder finder, ScrollPlayActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ScrollPlayActivity target, Object source) {
    return new ScrollPlayActivityUnbinder<>(target, finder, source);
  }
}
