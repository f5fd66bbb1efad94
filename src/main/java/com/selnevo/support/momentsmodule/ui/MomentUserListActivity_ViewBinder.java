/*
 * Creates a MomentUserListActivity_ViewBinding for the given target and view source, which
 * performs all lookups and listener wiring.
 */
package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentUserListActivity_ViewBinder implements ViewBinder<MomentUserListActivity> {
  @Override
  public Unbinder bind(Finder finder, MomentUserListActivity target, Object source) {
    return new MomentUserListActivity_ViewBinding<>(target, finder, source);
  }
}
