/*
 * Entry point ButterKnife uses to bind a BlankDoubleLineViewHolder, returning a new ViewBinding as
 * the Unbinder.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlankDoubleLineViewHolder_ViewBinder implements ViewBinder<BlankDoubleLineViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BlankDoubleLineViewHolder target, Object source) {
    return new BlankDoubleLineViewHolder_ViewBinding<>(target, finder, source);
  }
}
