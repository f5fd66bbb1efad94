/*
 * Supplies the ButterKnife ViewBinder for ViewHolder_Item_Base: bind builds the matching
 * ViewBinding, which looks up the row's views and is returned as the Unbinder.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentListAdapter$ViewHolder_Item_Base_ViewBinder implements ViewBinder<MomentListAdapter.ViewHolder_Item_Base> {
  @Override
  public Unbinder bind(Finder finder, MomentListAdapter.ViewHolder_Item_Base target, Object source) {
    return new MomentListAdapter$ViewHolder_Item_Base_ViewBinding<>(target, finder, source);
  }
}
