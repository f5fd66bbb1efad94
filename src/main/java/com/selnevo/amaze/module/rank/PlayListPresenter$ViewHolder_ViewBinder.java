/*
 * Butter Knife binder for the card row holder: bind wraps the target, finder and source in a
 * PlayListViewHolderUnbinder and returns it.
 */
package com.selnevo.amaze.module.rank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayListPresenter$ViewHolder_ViewBinder implements ViewBinder<PlayListPresenter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PlayListPresenter.ViewHolder target, Object source) {
    return new PlayListViewHolderUnbinder<>(target, finder, source);
  }
}
