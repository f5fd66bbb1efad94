/*
 * Creates a MomentListFragment_ViewBinding for the given target and view source, which does all
 * the lookups and listener wiring.
 */
package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentListFragment_ViewBinder implements ViewBinder<MomentListFragment> {
  @Override
  public Unbinder bind(Finder finder, MomentListFragment target, Object source) {
    return new MomentListFragment_ViewBinding<>(target, finder, source);
  }
}
