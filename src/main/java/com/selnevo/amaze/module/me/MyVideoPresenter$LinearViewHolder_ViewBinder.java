/*
 * Connects ButterKnife's untyped ViewBinder entry point to MyVideoPresenter.LinearViewHolder. bind
 * casts the target to that holder type, and bindHolder passes the target, finder and source to a
 * new LinearViewHolderBinder, which it returns as the Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoPresenter$LinearViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindHolder(finder, (MyVideoPresenter.LinearViewHolder) target, source);
  }

  public Unbinder bindHolder(Finder finder, MyVideoPresenter.LinearViewHolder target,
      Object source) {
    return new LinearViewHolderBinder<>(target, finder, source);
  }
}
