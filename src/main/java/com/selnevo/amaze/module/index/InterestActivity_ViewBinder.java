/*
 * Hands ButterKnife the binding for InterestActivity: bind returns a new InterestActivityBinding
 * built from the activity, finder and source.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InterestActivity_ViewBinder implements ViewBinder<InterestActivity> {
  @Override
  public Unbinder bind(Finder finder, InterestActivity target, Object source) {
    return new InterestActivityBinding<>(target, finder, source);
  }
}
