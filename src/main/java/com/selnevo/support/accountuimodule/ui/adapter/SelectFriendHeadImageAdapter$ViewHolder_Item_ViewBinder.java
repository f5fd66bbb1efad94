/*
 * Supplies ButterKnife's ViewBinder entry point for SelectFriendHeadImageAdapter.ViewHolder_Item,
 * returning a new SelectFriendHeadImageAdapter$ViewHolder_Item_ViewBinding that performs the
 * lookup and serves as the Unbinder.
 */
package com.selnevo.support.accountuimodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectFriendHeadImageAdapter$ViewHolder_Item_ViewBinder implements ViewBinder<SelectFriendHeadImageAdapter.ViewHolder_Item> {
  @Override public Unbinder bind(Finder finder, SelectFriendHeadImageAdapter.ViewHolder_Item target,
      Object source) {
    return new SelectFriendHeadImageAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
  }
}
