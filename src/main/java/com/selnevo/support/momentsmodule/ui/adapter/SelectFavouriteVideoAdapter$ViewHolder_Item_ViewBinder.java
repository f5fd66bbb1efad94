package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Hands the holder and its source view to a ViewBinding, which fills the bound fields.
 */
public final class SelectFavouriteVideoAdapter$ViewHolder_Item_ViewBinder implements c<SelectFavouriteVideoAdapter.ViewHolder_Item> {
  @Override
  public Unbinder bind(b finder, SelectFavouriteVideoAdapter.ViewHolder_Item target, Object source) {
    return new SelectFavouriteVideoAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
  }
}
