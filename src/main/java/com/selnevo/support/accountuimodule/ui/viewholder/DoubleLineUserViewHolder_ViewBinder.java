/*
 * Creates a DoubleLineUserViewHolder_ViewBinding that fills the holder's four view fields from
 * source, and returns it as the Unbinder for clearing them.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoubleLineUserViewHolder_ViewBinder implements ViewBinder<DoubleLineUserViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DoubleLineUserViewHolder target, Object source) {
    return new DoubleLineUserViewHolder_ViewBinding<>(target, finder, source);
  }
}
