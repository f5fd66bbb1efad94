/*
 * Fills in the two view fields of a photo-tile holder from its source and clears them again on
 * unbind. It keeps the target only between those two calls.
 */
package com.selnevo.moments_topic.ui.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;

public class PublishMomentPhotoAdapter$ViewHolder_Item_ViewBinding<T extends PublishMomentPhotoAdapter.ViewHolder_Item> implements Unbinder {
  protected T target;

  public PublishMomentPhotoAdapter$ViewHolder_Item_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name is used in that error message.
    target.photoimage = finder.findRequiredViewAsType(source, R.id.photoimage, "field 'photoimage'", SimpleDraweeView.class);
    target.isSelected = finder.findRequiredViewAsType(source, R.id.isSelected, "field 'isSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoimage = null;
    target.isSelected = null;

    this.target = null;
  }
}
