package com.selnevo.amaze.module.play;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to PlayActivity_ViewBinding for the given target and source.
 */
public final class PlayActivity_ViewBinder implements ViewBinder<PlayActivity> {
  @Override
  public Unbinder bind(Finder finder, PlayActivity target, Object source) {
    return new PlayActivity_ViewBinding<>(target, finder, source);
  }
}
