/*
 * Fills a friend request holder's avatar, name, message and status views from source. On unbind,
 * it sets them and its own target to null, so the holder no longer keeps the views.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountuimodule.R;

public class DoubleLineUserViewHolder_ViewBinding<T extends DoubleLineUserViewHolder> implements Unbinder {
  protected T target;

  public DoubleLineUserViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: a missing id or a view of another type fails here, instead of
    // leaving a null field for updateData to hit.
    target.headImage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headImage'", SimpleDraweeView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.messageTextView = finder.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    target.statusTextView = finder.findRequiredViewAsType(source, R.id.status, "field 'statusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headImage = null;
    target.userName = null;
    target.messageTextView = null;
    target.statusTextView = null;
    this.target = null;
  }
}
