/*
 * Hands ButterKnife's binding of FollowFragment to a new FollowFragmentUnbinder built from target,
 * finder and source, returned as the Unbinder.
 */
package com.selnevo.amaze.module.user.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowFragment_ViewBinder implements ViewBinder<FollowFragment> {
  @Override
  public Unbinder bind(Finder finder, FollowFragment target, Object source) {
    return new FollowFragmentUnbinder<>(target, finder, source);
  }
}
