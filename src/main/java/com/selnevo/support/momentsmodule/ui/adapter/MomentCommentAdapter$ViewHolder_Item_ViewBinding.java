/*
 * Fills the six view fields of a MomentCommentAdapter.ViewHolder_Item by finding each required
 * view by id in source and checking its type. unbind clears every field and the stored target, and
 * a second unbind throws IllegalStateException. The holder's constructor triggers this binding
 * through ButterKnife.bind, so the fields are set before the adapter binds any data.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;

public class MomentCommentAdapter$ViewHolder_Item_ViewBinding<T extends MomentCommentAdapter.ViewHolder_Item> implements Unbinder {
  protected T target;

  public MomentCommentAdapter$ViewHolder_Item_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view has another type, and
    // the error names the field.
    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.messageLayout = finder.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", LinearLayout.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.reply = finder.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.origin = finder.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This detects a repeated unbind, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headimage = null;
    target.messageLayout = null;
    target.name = null;
    target.time = null;
    target.reply = null;
    target.origin = null;

    this.target = null;
  }
}
