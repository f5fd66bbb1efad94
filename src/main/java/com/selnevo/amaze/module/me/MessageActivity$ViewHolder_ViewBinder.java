/*
 * Butter Knife binder for MessageActivity.ViewHolder: bind passes the finder, holder and source
 * straight to createUnbinder, which returns a new MessageViewHolderBinder built from them as the
 * Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageActivity$ViewHolder_ViewBinder implements ViewBinder<MessageActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageActivity.ViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MessageActivity.ViewHolder target,
      Object source) {
    return new MessageViewHolderBinder<>(target, finder, source);
  }
}
