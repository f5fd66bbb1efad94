/*
 * Lets Butter Knife bind a TypeThreeViewHolder: bind passes its finder, target and source
 * unchanged to createUnbinder, which wraps them in a new TypeThreeViewHolderUnbinder and returns
 * that as the Unbinder.
 */
package com.selnevo.amaze.module.rank.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeThreeViewHolder_ViewBinder implements ViewBinder<TypeThreeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TypeThreeViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, TypeThreeViewHolder target, Object source) {
    return new TypeThreeViewHolderUnbinder<>(target, finder, source);
  }
}
