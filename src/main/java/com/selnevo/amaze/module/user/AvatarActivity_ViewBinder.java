/*
 * ButterKnife binder for AvatarActivity: it casts the target and hands it, with the view source,
 * to a new AvatarActivityUnbinder.
 */
package com.selnevo.amaze.module.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AvatarActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (AvatarActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, AvatarActivity target, Object source) {
    return new AvatarActivityUnbinder<AvatarActivity>(target, finder, source);
  }
}
