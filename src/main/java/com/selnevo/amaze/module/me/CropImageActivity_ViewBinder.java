/*
 * Connects the ButterKnife ViewBinder interface to CropImageActivity. bind passes the finder,
 * target and source straight to createUnbinder, which returns a new CropImageActivityUnbinder
 * built from them.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CropImageActivity_ViewBinder implements ViewBinder<CropImageActivity> {
  @Override public Unbinder bind(Finder finder, CropImageActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /** Simply create and return the unbinder. */
  public Unbinder createUnbinder(Finder finder, CropImageActivity target, Object source) {
    return new CropImageActivityUnbinder<>(target, finder, source);
  }
}
