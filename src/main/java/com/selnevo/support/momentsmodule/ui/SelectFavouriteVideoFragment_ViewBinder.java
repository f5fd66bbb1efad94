/*
 * Builds the object that attaches SelectFavouriteVideoFragment's recycler view and swipe layout,
 * looked up through the finder in the given source.
 */
package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectFavouriteVideoFragment_ViewBinder implements ViewBinder<SelectFavouriteVideoFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectFavouriteVideoFragment target, Object source) {
    return new SelectFavouriteVideoFragment_ViewBinding<>(target, finder, source);
  }
}
