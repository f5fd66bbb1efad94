/*
 * Attaches the four views of the list header row to a ViewHolder_Item_Header and clears them on
 * unbind. Each lookup is required, so the header layout must contain the cover, headimage,
 * username and nofriends ids, each of the matching type. unbind nulls the fields and the stored
 * target, so a second unbind throws.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;

public class MomentListAdapter$ViewHolder_Item_Header_ViewBinding<T extends MomentListAdapter.ViewHolder_Item_Header> implements Unbinder {
  protected T target;

  public MomentListAdapter$ViewHolder_Item_Header_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.coverSimpleDraweeView = finder.findRequiredViewAsType(source, R.id.cover, "field 'coverSimpleDraweeView'", SimpleDraweeView.class);
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.headimage, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.nofriends = finder.findRequiredViewAsType(source, R.id.nofriends, "field 'nofriends'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails if unbind already ran, because the first call cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coverSimpleDraweeView = null;
    target.simpleDraweeView = null;
    target.username = null;
    target.nofriends = null;

    this.target = null;
  }
}
