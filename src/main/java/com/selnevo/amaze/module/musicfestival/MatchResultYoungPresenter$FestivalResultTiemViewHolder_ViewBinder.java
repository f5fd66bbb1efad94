/*
 * Routes ButterKnife's bind call for the festival result row holder to its ViewBinding class,
 * which takes the target, finder and source view and returns the Unbinder.
 */
package com.selnevo.amaze.module.musicfestival;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatchResultYoungPresenter$FestivalResultTiemViewHolder_ViewBinder implements ViewBinder<MatchResultYoungPresenter.FestivalResultTiemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MatchResultYoungPresenter.FestivalResultTiemViewHolder target,
      Object source) {
    return new MatchResultYoungPresenter$FestivalResultTiemViewHolder_ViewBinding<>(target, finder, source);
  }
}
