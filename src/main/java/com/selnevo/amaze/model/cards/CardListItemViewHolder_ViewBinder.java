/*
 * Implements ButterKnife's ViewBinder for CardListItemViewHolder: bind casts the target and
 * returns a new unbinder whose constructor does the view lookups at once. A target of another type
 * throws ClassCastException.
 */
package com.selnevo.amaze.model.cards;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardListItemViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (CardListItemViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, CardListItemViewHolder target,
      Object source) {
    return new CardListItemViewHolder_Unbinder<>(target, finder, source);
  }
}
