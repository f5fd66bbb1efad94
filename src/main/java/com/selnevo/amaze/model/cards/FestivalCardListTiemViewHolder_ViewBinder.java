/*
 * ViewBinder for FestivalCardListTiemViewHolder: bind casts the target to that type and delegates
 * to createUnbinder, which returns a FestivalCardListItemViewHolder_Unbinder built over the target
 * and source.
 */
package com.selnevo.amaze.model.cards;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FestivalCardListTiemViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (FestivalCardListTiemViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      FestivalCardListTiemViewHolder target, Object source) {
    return new FestivalCardListItemViewHolder_Unbinder<>(target, finder, source);
  }
}
