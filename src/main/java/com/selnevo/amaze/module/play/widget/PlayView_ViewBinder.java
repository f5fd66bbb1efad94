/*
 * Butter Knife binder for PlayView: it casts the target and returns a PlayViewBinding, which also
 * serves as the Unbinder.
 */
package com.selnevo.amaze.module.play.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayView_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (PlayView) target, source);
  }

  public Unbinder createUnbinder(Finder finder, PlayView target, Object source) {
    return new PlayViewBinding<>(target, finder, source);
  }
}
