/*
 * Finds the video name text and the cover image of a favourite-video item in the source, assigns
 * them to the holder, and nulls both again on unbind.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;

public class SelectFavouriteVideoAdapter$ViewHolder_Item_ViewBinding<T extends SelectFavouriteVideoAdapter.ViewHolder_Item> implements Unbinder {
  protected T target;

  public SelectFavouriteVideoAdapter$ViewHolder_Item_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.videoName = finder.findRequiredViewAsType(source, R.id.videoName, "field 'videoName'", TextView.class);
    // The field simpleDraweeView is tied to the view with id headimage, so the layout id and the
    // field name differ.
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.headimage, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call ends by dropping the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoName = null;
    target.simpleDraweeView = null;

    this.target = null;
  }
}
