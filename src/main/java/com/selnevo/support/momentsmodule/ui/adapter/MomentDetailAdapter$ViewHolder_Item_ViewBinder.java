package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Creates the binding for a comment row holder. The returned Unbinder clears its fields.
 */
public final class MomentDetailAdapter$ViewHolder_Item_ViewBinder implements c<MomentDetailAdapter.ViewHolder_Item> {
  @Override public Unbinder bind(b finder, MomentDetailAdapter.ViewHolder_Item target,
      Object source) {
    return new MomentDetailAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
  }
}
