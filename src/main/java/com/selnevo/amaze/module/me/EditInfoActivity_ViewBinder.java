/*
 * Connects the ButterKnife ViewBinder interface to EditInfoActivity. bind passes the finder,
 * target and source straight to createUnbinder, which returns a new EditInfoActivityBinder built
 * from them.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditInfoActivity_ViewBinder implements ViewBinder<EditInfoActivity> {
  @Override public Unbinder bind(Finder finder, EditInfoActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /** Simply create and return the unbinder. */
  public Unbinder createUnbinder(Finder finder, EditInfoActivity target, Object source) {
    return new EditInfoActivityBinder<>(target, finder, source);
  }
}
