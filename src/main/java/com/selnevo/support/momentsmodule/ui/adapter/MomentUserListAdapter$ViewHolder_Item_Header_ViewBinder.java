/*
 * Lets ButterKnife bind the moment-list header view holder: bind hands target, finder and source
 * to a new binding object, which fills the holder's view fields and is returned as its Unbinder.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentUserListAdapter$ViewHolder_Item_Header_ViewBinder implements ViewBinder<MomentUserListAdapter.ViewHolder_Item_Header> {
  @Override
  public Unbinder bind(Finder finder, MomentUserListAdapter.ViewHolder_Item_Header target, Object source) {
    return new MomentUserListAdapter$ViewHolder_Item_Header_ViewBinding<>(target, finder, source);
  }
}
