package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Creates the binding that fills this fragment's two view fields from source.
 */
public final class SelectFavouriteVideoFragment_ViewBinder implements c<SelectFavouriteVideoFragment> {
  @Override
  public Unbinder bind(b finder, SelectFavouriteVideoFragment target, Object source) {
    return new SelectFavouriteVideoFragment_ViewBinding<>(target, finder, source);
  }
}
