/*
 * Hands the holder, finder and source to a new SingleLineUserViewHolder_ViewBinding and returns
 * that object as the Unbinder.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingleLineUserViewHolder_ViewBinder implements ViewBinder<SingleLineUserViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SingleLineUserViewHolder target, Object source) {
    return new SingleLineUserViewHolder_ViewBinding<>(target, finder, source);
  }
}
