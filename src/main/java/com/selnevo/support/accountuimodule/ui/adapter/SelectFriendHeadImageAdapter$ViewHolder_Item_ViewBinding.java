/*
 * Binds the avatar SimpleDraweeView with id headimage from the source onto a
 * SelectFriendHeadImageAdapter.ViewHolder_Item. unbind clears that field and the target, and it
 * throws if the bindings were already cleared.
 */
package com.selnevo.support.accountuimodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountuimodule.R;

public class SelectFriendHeadImageAdapter$ViewHolder_Item_ViewBinding<T extends SelectFriendHeadImageAdapter.ViewHolder_Item> implements Unbinder {
  protected T target;

  public SelectFriendHeadImageAdapter$ViewHolder_Item_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.headimage, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;

    this.target = null;
  }
}
