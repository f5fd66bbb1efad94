/*
 * Lets Butter Knife bind a TypeOneViewHolder: bind passes its finder, target and source unchanged
 * to createUnbinder, which wraps them in a new TypeOneViewHolderUnbinder and returns that as the
 * Unbinder.
 */
package com.selnevo.amaze.module.rank.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeOneViewHolder_ViewBinder implements ViewBinder<TypeOneViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TypeOneViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, TypeOneViewHolder target, Object source) {
    return new TypeOneViewHolderUnbinder<>(target, finder, source);
  }
}
