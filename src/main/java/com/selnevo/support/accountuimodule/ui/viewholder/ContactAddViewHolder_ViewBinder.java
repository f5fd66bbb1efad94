/*
 * Creates a ContactAddViewHolder_ViewBinding, whose constructor fills the holder's view fields
 * from source, and returns it as the Unbinder that later clears them.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactAddViewHolder_ViewBinder implements ViewBinder<ContactAddViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ContactAddViewHolder target, Object source) {
    return new ContactAddViewHolder_ViewBinding<>(target, finder, source);
  }
}
