/*
 * Butter Knife binder for the bottom row holder: bind wraps the target, finder and source in a
 * BottomViewHolderUnbinder and returns it.
 */
package com.selnevo.amaze.module.rank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayListPresenter$BottomViewHolder_ViewBinder implements ViewBinder<PlayListPresenter.BottomViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PlayListPresenter.BottomViewHolder target, Object source) {
    return new BottomViewHolderUnbinder<>(target, finder, source);
  }
}
