package com.selnevo.amaze.model.cards;

import butterknife.internal.Finder;

/**
 * Binds a festival card row the way a card list row is bound.
 */
public class FestivalCardListItemViewHolder_Unbinder<T extends FestivalCardListTiemViewHolder> extends CardListItemViewHolder_Unbinder<T> {
  public FestivalCardListItemViewHolder_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
