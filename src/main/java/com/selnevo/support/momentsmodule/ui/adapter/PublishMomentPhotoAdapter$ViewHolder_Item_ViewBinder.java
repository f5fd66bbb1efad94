/*
 * Entry point ButterKnife uses to bind a PublishMomentPhotoAdapter.ViewHolder_Item: bind hands the
 * holder, finder and view source to a new ViewBinding and returns it as the Unbinder.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishMomentPhotoAdapter$ViewHolder_Item_ViewBinder implements ViewBinder<PublishMomentPhotoAdapter.ViewHolder_Item> {
  @Override
  public Unbinder bind(Finder finder, PublishMomentPhotoAdapter.ViewHolder_Item target, Object source) {
    return new PublishMomentPhotoAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
  }
}
