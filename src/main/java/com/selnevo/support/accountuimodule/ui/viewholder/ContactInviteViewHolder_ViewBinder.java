/*
 * Builds a ContactInviteViewHolder_ViewBinding that fills the holder's three view fields from
 * source, and hands it back as the Unbinder that later clears them.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactInviteViewHolder_ViewBinder implements ViewBinder<ContactInviteViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ContactInviteViewHolder target, Object source) {
    return new ContactInviteViewHolder_ViewBinding<>(target, finder, source);
  }
}
