package com.selnevo.amaze.module.play;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to PlayActivityUnbinder for the given target and source.
 */
public final class PlayActivity_ViewBinder implements ViewBinder<PlayActivity> {
  @Override
  public Unbinder bind(Finder finder, PlayActivity target, Object source) {
    return new PlayActivityUnbinder<>(target, finder, source);
  }
}
