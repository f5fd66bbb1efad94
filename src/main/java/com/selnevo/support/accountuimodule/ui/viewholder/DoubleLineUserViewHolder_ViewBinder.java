package com.selnevo.support.accountuimodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

/**
 * Returns a binding that fills the four view fields of target from source. Its unbind clears them.
 */
public final class DoubleLineUserViewHolder_ViewBinder implements c<DoubleLineUserViewHolder> {
  @Override
  public Unbinder bind(b_2 finder, DoubleLineUserViewHolder target, Object source) {
    return new DoubleLineUserViewHolder_ViewBinding<>(target, finder, source);
  }
}
