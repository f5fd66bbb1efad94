/*
 * Entry point ButterKnife uses to bind a SelectFavouriteVideoAdapter.ViewHolder_Item: bind passes
 * the holder, finder and source to a new ViewBinding and returns it as the Unbinder.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectFavouriteVideoAdapter$ViewHolder_Item_ViewBinder implements ViewBinder<SelectFavouriteVideoAdapter.ViewHolder_Item> {
  @Override
  public Unbinder bind(Finder finder, SelectFavouriteVideoAdapter.ViewHolder_Item target, Object source) {
    return new SelectFavouriteVideoAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
  }
}
