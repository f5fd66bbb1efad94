/*
 * Butter Knife binder for MessageDetailActivity: bind delegates to createUnbinder, which returns a
 * new MessageDetailActivityBinder built from the activity, finder and source as the Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDetailActivity_ViewBinder implements ViewBinder<MessageDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageDetailActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MessageDetailActivity target,
      Object source) {
    return new MessageDetailActivityBinder<>(target, finder, source);
  }
}
