/*
 * Butter Knife binder for MyCollectionActivity: bind delegates to createUnbinder, which returns a
 * new MyCollectionActivityBinder built from the activity, finder and source as the Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionActivity_ViewBinder implements ViewBinder<MyCollectionActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MyCollectionActivity target,
      Object source) {
    return new MyCollectionActivityBinder<>(target, finder, source);
  }
}
