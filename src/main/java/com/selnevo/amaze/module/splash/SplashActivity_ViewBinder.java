/*
 * Entry point for ButterKnife binding of SplashActivity. bind delegates to createUnbinder, which
 * builds a SplashActivityUnbinder that looks up the views in its constructor.
 */
package com.selnevo.amaze.module.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashActivity_ViewBinder implements ViewBinder<SplashActivity> {
  @Override
  public Unbinder bind(Finder finder, SplashActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, SplashActivity target, Object source) {
    return new SplashActivityUnbinder<>(target, finder, source);
  }
}
