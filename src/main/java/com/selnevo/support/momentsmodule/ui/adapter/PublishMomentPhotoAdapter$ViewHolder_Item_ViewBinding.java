/*
 * Looks up the two views of a photo item in the source and stores them in the holder's fields,
 * then clears them again when unbind is called.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;

public class PublishMomentPhotoAdapter$ViewHolder_Item_ViewBinding<T extends PublishMomentPhotoAdapter.ViewHolder_Item> implements Unbinder {
  protected T target;

  public PublishMomentPhotoAdapter$ViewHolder_Item_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id makes the lookup throw rather than
    // leave the field null.
    target.photoimage = finder.findRequiredViewAsType(source, R.id.photoimage, "field 'photoimage'", SimpleDraweeView.class);
    target.isSelected = finder.findRequiredViewAsType(source, R.id.isSelected, "field 'isSelected'", ImageView.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by dropping target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoimage = null;
    target.isSelected = null;

    this.target = null;
  }
}
