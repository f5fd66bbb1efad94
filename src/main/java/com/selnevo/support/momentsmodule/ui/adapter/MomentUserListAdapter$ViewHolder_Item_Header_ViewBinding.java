/*
 * Fills the four view fields of a header view holder from source in the constructor and nulls them
 * again in unbind. Each lookup is by layout id and required view type, with a readable field name
 * that Finder uses in its error message. The binding keeps the target until unbind, which may run
 * only once.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;

public class MomentUserListAdapter$ViewHolder_Item_Header_ViewBinding<T extends MomentUserListAdapter.ViewHolder_Item_Header> implements Unbinder {
  protected T target;

  public MomentUserListAdapter$ViewHolder_Item_Header_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.coverSimpleDraweeView = finder.findRequiredViewAsType(source, R.id.cover, "field 'coverSimpleDraweeView'", SimpleDraweeView.class);
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.headimage, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.headImageStar = finder.findRequiredViewAsType(source, R.id.headimage_star, "field 'headImageStar'", ImageView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a second call lands here and throws instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coverSimpleDraweeView = null;
    target.simpleDraweeView = null;
    target.headImageStar = null;
    target.username = null;

    this.target = null;
  }
}
