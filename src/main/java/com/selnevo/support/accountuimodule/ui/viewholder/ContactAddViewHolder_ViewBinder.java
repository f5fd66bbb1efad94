package com.selnevo.support.accountuimodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

/**
 * Returns a binding that fills target's view fields from source. Calling unbind on the result
 * clears them again.
 */
public final class ContactAddViewHolder_ViewBinder implements c<ContactAddViewHolder> {
  @Override
  public Unbinder bind(b_2 finder, ContactAddViewHolder target, Object source) {
    return new ContactAddViewHolder_ViewBinding<>(target, finder, source);
  }
}
