/*
 * Fills an invite row holder's layout, name and invite views from source. On unbind, it clears
 * them and its target, so the views are no longer held.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class ContactInviteViewHolder_ViewBinding<T extends ContactInviteViewHolder> implements Unbinder {
  protected T target;

  public ContactInviteViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails rather than storing null when the id is missing or the view has
    // the wrong type.
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.messageinvite = finder.findRequiredViewAsType(source, R.id.messageinvite, "field 'messageinvite'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mainLayout = null;
    target.userName = null;
    target.messageinvite = null;
    this.target = null;
  }
}
