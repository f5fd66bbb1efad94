package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Creates the binding for a ViewHolder_Item_Header target and returns it so unbind() can be called
 * later.
 */
public final class MomentListAdapter$ViewHolder_Item_Header_ViewBinder implements c<MomentListAdapter.ViewHolder_Item_Header> {
  @Override
  public Unbinder bind(b finder, MomentListAdapter.ViewHolder_Item_Header target, Object source) {
    return new MomentListAdapter$ViewHolder_Item_Header_ViewBinding<>(target, finder, source);
  }
}
