/*
 * Fills in a video-tile holder's name text and image fields from its source and clears them again
 * on unbind. It keeps the target only between those two calls.
 */
package com.selnevo.moments_topic.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;

public class SelectFavouriteVideoAdapter$ViewHolder_Item_ViewBinding<T extends SelectFavouriteVideoAdapter.ViewHolder_Item> implements Unbinder {
  protected T target;

  public SelectFavouriteVideoAdapter$ViewHolder_Item_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error.
    target.videoName = finder.findRequiredViewAsType(source, R.id.videoName, "field 'videoName'", TextView.class);
    // The simpleDraweeView field is looked up by the headimage id, not by an id matching the field
    // name.
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.headimage, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoName = null;
    target.simpleDraweeView = null;

    this.target = null;
  }
}
