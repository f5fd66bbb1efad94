/*
 * Connects ButterKnife's untyped ViewBinder entry point to MyVideoPresenter.GridViewHolder. bind
 * casts the target to that holder type, and bindHolder passes the target, finder and source to a
 * new GridViewHolderBinder, which it returns as the Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoPresenter$GridViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindHolder(finder, (MyVideoPresenter.GridViewHolder) target, source);
  }

  public Unbinder bindHolder(Finder finder, MyVideoPresenter.GridViewHolder target,
      Object source) {
    return new GridViewHolderBinder<>(target, finder, source);
  }
}
