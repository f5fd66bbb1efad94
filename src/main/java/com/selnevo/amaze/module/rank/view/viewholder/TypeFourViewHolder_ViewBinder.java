/*
 * Lets Butter Knife bind a TypeFourViewHolder: bind passes its finder, target and source unchanged
 * to createUnbinder, which wraps them in a new TypeFourViewHolderUnbinder and returns that as the
 * Unbinder.
 */
package com.selnevo.amaze.module.rank.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeFourViewHolder_ViewBinder implements ViewBinder<TypeFourViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TypeFourViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, TypeFourViewHolder target, Object source) {
    return new TypeFourViewHolderUnbinder<>(target, finder, source);
  }
}
