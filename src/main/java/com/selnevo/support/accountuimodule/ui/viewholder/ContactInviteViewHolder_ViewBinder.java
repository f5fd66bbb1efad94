package com.selnevo.support.accountuimodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

/**
 * Returns a binding that fills target's three view fields from source. Its unbind clears them.
 */
public final class ContactInviteViewHolder_ViewBinder implements c<ContactInviteViewHolder> {
  @Override
  public Unbinder bind(b_2 finder, ContactInviteViewHolder target, Object source) {
    return new ContactInviteViewHolder_ViewBinding<>(target, finder, source);
  }
}
