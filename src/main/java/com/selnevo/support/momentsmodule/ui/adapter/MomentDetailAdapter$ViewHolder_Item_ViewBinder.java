/*
 * Plugs the comment item view holder into Butter Knife's ViewBinder lookup: bind builds a
 * ViewHolder_Item_ViewBinding that finds its views and is returned as the Unbinder.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentDetailAdapter$ViewHolder_Item_ViewBinder implements ViewBinder<MomentDetailAdapter.ViewHolder_Item> {
  @Override public Unbinder bind(Finder finder, MomentDetailAdapter.ViewHolder_Item target,
      Object source) {
    return new MomentDetailAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
  }
}
