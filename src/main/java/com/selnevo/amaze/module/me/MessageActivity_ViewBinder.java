/*
 * Butter Knife binder for MessageActivity: bind delegates to createUnbinder, which wraps the
 * activity, finder and source in a new MessageActivityBinder and returns it as the Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageActivity_ViewBinder implements ViewBinder<MessageActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MessageActivity target,
      Object source) {
    return new MessageActivityBinder<>(target, finder, source);
  }
}
