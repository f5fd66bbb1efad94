/*
 * Lets Butter Knife bind a TypeTwoViewHolder: bind passes its finder, target and source unchanged
 * to createUnbinder, which wraps them in a new TypeTwoViewHolderUnbinder and returns that as the
 * Unbinder.
 */
package com.selnevo.amaze.module.rank.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeTwoViewHolder_ViewBinder implements ViewBinder<TypeTwoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TypeTwoViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, TypeTwoViewHolder target, Object source) {
    return new TypeTwoViewHolderUnbinder<>(target, finder, source);
  }
}
