/*
 * ButterKnife entry for SelectFavouriteVideoFragment: it creates the ViewBinding, which fills the
 * view fields and serves as the Unbinder.
 */
package com.selnevo.moments_topic.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectFavouriteVideoFragment_ViewBinder implements ViewBinder<SelectFavouriteVideoFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectFavouriteVideoFragment target, Object source) {
    return new SelectFavouriteVideoFragment_ViewBinding<>(target, finder, source);
  }
}
