/*
 * Hands ButterKnife's binding of FansFragment to a new FansFragmentUnbinder built from target,
 * finder and source, returned as the Unbinder.
 */
package com.selnevo.amaze.module.user.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FansFragment_ViewBinder implements ViewBinder<FansFragment> {
  @Override
  public Unbinder bind(Finder finder, FansFragment target, Object source) {
    return new FansFragmentUnbinder<>(target, finder, source);
  }
}
