/*
 * Hands ButterKnife the binding for ForceLogoutActivity: bind returns a new
 * ForceLogoutActivityBinding built from the activity, finder and source.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForceLogoutActivity_ViewBinder implements ViewBinder<ForceLogoutActivity> {
  @Override
  public Unbinder bind(Finder finder, ForceLogoutActivity target, Object source) {
    return new ForceLogoutActivityBinding<>(target, finder, source);
  }
}
