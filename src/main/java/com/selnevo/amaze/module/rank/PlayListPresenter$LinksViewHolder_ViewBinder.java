/*
 * Butter Knife binder for the links row holder: bind wraps the target, finder and source in a
 * RankLinksViewHolderUnbinder and returns it.
 */
package com.selnevo.amaze.module.rank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayListPresenter$LinksViewHolder_ViewBinder implements ViewBinder<PlayListPresenter.LinksViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PlayListPresenter.LinksViewHolder target, Object source) {
    return new RankLinksViewHolderUnbinder<>(target, finder, source);
  }
}
