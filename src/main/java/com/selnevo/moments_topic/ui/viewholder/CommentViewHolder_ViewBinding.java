/*
 * Assigns CommentViewHolder's eight view fields from the row view when constructed, and sets every
 * one back to null in unbind.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;

public class CommentViewHolder_ViewBinding<T extends CommentViewHolder> implements Unbinder {
  protected T target;

  public CommentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong widget class throws at bind time. This
    // happens before updateItem can touch the field.
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.messageLayout = finder.findRequiredViewAsType(source, R.id.messageLayout, "field 'messageLayout'", LinearLayout.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.reply = finder.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.origin = finder.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
    // The deleteMoment field is bound to the id deleteMoment as a plain TextView, the same view
    // whose visibility updateItem toggles.
    target.deleteMoment = finder.findRequiredViewAsType(source, R.id.deleteMoment, "field 'deleteMoment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLayout = null;
    target.headimage = null;
    target.messageLayout = null;
    target.name = null;
    target.time = null;
    target.reply = null;
    target.origin = null;
    target.deleteMoment = null;

    // Dropping the target reference marks this binding as cleared. The null check above relies on
    // it.
    this.target = null;
  }
}
