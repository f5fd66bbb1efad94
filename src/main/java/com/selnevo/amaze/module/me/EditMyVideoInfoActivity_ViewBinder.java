/*
 * Implements ButterKnife's ViewBinder for EditMyVideoInfoActivity. bind delegates to
 * createUnbinder, which builds an EditMyVideoInfoActivityBinder from the target, finder and source
 * and returns it as the Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditMyVideoInfoActivity_ViewBinder implements ViewBinder<EditMyVideoInfoActivity> {
  @Override public Unbinder bind(Finder finder, EditMyVideoInfoActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, EditMyVideoInfoActivity target, Object source) {
    return new EditMyVideoInfoActivityBinder<>(target, finder, source);
  }
}
