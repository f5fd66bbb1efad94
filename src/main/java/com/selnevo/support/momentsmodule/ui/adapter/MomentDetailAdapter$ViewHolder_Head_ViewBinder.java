/*
 * Plugs the head view holder into Butter Knife's ViewBinder lookup: bind passes the target and
 * view source to a new ViewHolder_Head_ViewBinding, which finds the views and is returned as the
 * Unbinder.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentDetailAdapter$ViewHolder_Head_ViewBinder implements ViewBinder<MomentDetailAdapter.ViewHolder_Head> {
  @Override public Unbinder bind(Finder finder, MomentDetailAdapter.ViewHolder_Head target,
      Object source) {
    return new MomentDetailAdapter$ViewHolder_Head_ViewBinding<>(target, finder, source);
  }
}
