/*
 * Looks up the five views of a contact-add row in source and stores them in the target holder's
 * package-private fields. On unbind, it clears those fields and its own reference, so the holder
 * no longer keeps the views.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountuimodule.R;

public class ContactAddViewHolder_ViewBinding<T extends ContactAddViewHolder> implements Unbinder {
  protected T target;

  public ContactAddViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: it fails instead of leaving a field null when source lacks the id
    // or the view has another type, and the quoted field name only labels that failure.
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.amazename= finder.findRequiredViewAsType(source, R.id.amazename, "field 'amazename'", TextView.class);
    target.messageinvite = finder.findRequiredViewAsType(source, R.id.messageinvite, "field 'messageinvite'", TextView.class);
    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mainLayout = null;
    target.userName = null;
    target.amazename = null;
    target.messageinvite = null;
    target.headimage = null;
    this.target = null;
  }
}
