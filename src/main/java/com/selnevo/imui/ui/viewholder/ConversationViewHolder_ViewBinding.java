/*
 * Assigns the six views of a conversation row, found by id, to the ConversationViewHolder's
 * package-private fields. unbind clears them again.
 */
package com.selnevo.imui.ui.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.imui.R;

public class ConversationViewHolder_ViewBinding<T extends ConversationViewHolder> implements Unbinder {
  protected T target;

  public ConversationViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, and the field
    // description string is used in that error.
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lastMessage = finder.findRequiredViewAsType(source, R.id.lastMessage, "field 'lastMessage'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.redpoint = finder.findRequiredViewAsType(source, R.id.redpoint, "field 'redpoint'", TextView.class);
  }

  /**
   * This works only once, because a second call finds target set to null and throws
   * IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.lastMessage = null;
    target.time = null;
    target.mainLayout = null;
    target.headimage = null;
    target.redpoint = null;

    this.target = null;
  }
}
