/*
 * Supplies the ButterKnife ViewBinder for ViewHolder_Item_Header: bind only builds the header
 * ViewBinding, which does the view lookups and serves as the returned Unbinder.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentListAdapter$ViewHolder_Item_Header_ViewBinder implements ViewBinder<MomentListAdapter.ViewHolder_Item_Header> {
  @Override
  public Unbinder bind(Finder finder, MomentListAdapter.ViewHolder_Item_Header target, Object source) {
    return new MomentListAdapter$ViewHolder_Item_Header_ViewBinding<>(target, finder, source);
  }
}
