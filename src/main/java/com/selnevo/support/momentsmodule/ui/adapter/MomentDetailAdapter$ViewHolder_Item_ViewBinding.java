/*
 * Fills the six view fields of a MomentDetailAdapter.ViewHolder_Item from its layout and clears
 * them on unbind. Every lookup is required, so a missing id or a view of another class fails
 * during construction, and the error names the field. After unbind the target reference is null,
 * and a second call throws IllegalStateException.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;

public class MomentDetailAdapter$ViewHolder_Item_ViewBinding<T extends MomentDetailAdapter.ViewHolder_Item> implements Unbinder {
  protected T target;

  public MomentDetailAdapter$ViewHolder_Item_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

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
    // A binding that has already been cleared cannot be unbound again.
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
