/*
 * Hands ButterKnife the binding for an InterestActivity.ViewHolder: bind returns a new
 * InterestViewHolderBinding built from the holder, finder and source.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InterestActivity$ViewHolder_ViewBinder implements ViewBinder<InterestActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InterestActivity.ViewHolder target, Object source) {
    return new InterestViewHolderBinding<>(target, finder, source);
  }
}
