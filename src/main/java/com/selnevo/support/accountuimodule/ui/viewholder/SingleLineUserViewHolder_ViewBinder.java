package com.selnevo.support.accountuimodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

/**
 * Returns a binding that fills target's view fields from source. Its unbind clears them again.
 */
public final class SingleLineUserViewHolder_ViewBinder implements c<SingleLineUserViewHolder> {
  @Override
  public Unbinder bind(b_2 finder, SingleLineUserViewHolder target, Object source) {
    return new SingleLineUserViewHolder_ViewBinding<>(target, finder, source);
  }
}
