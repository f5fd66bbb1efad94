/*
 * Hands a FollowingActivity target and its view source to a new FollowingActivityUnbinder, which
 * fills the activity's bound fields.
 */
package com.selnevo.amaze.module.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point; binding goes through FollowingActivityUnbinder.
 */
public final class FollowingActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (FollowingActivity) target, source);
  }

  /**
   * The caller keeps the returned Unbinder to release these bindings later.
   */
  public Unbinder bindActivity(Finder finder, FollowingActivity target, Object source) {
    return new FollowingActivityUnbinder<FollowingActivity>(target, finder, source);
  }
}
