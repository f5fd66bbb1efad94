package com.selnevo.support.momentsmodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Hands the holder and its root view to a ViewBinding, which fills the bound fields.
 */
public final class BlankDoubleLineViewHolder_ViewBinder implements c<BlankDoubleLineViewHolder> {
  @Override
  public Unbinder bind(b finder, BlankDoubleLineViewHolder target, Object source) {
    return new BlankDoubleLineViewHolder_ViewBinding<>(target, finder, source);
  }
}
