/*
 * Binds a SelectFavouriteVideoAdapter.ViewHolder_Item by creating its ViewBinding, which fills the
 * holder's view fields from source and returns the Unbinder that later clears them.
 */
package com.selnevo.moments_topic.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectFavouriteVideoAdapter$ViewHolder_Item_ViewBinder implements ViewBinder<SelectFavouriteVideoAdapter.ViewHolder_Item> {
  @Override
  public Unbinder bind(Finder finder, SelectFavouriteVideoAdapter.ViewHolder_Item target, Object source) {
    return new SelectFavouriteVideoAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
  }
}
