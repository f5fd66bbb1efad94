/*
 * Provides the ButterKnife binder for a MainActivity.ViewConfig, creating a MainViewConfigBinding
 * that injects its views and serves as the returned Unbinder.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity$ViewConfig_ViewBinder implements ViewBinder<MainActivity.ViewConfig> {
  @Override
  public Unbinder bind(Finder finder, MainActivity.ViewConfig target, Object source) {
    return new MainViewConfigBinding<>(target, finder, source);
  }
}
