package com.selnevo.imui.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChatActivity_ViewBinder implements ViewBinder<ChatActivity> {
  /**
   * Creates the binding that fills ChatActivity's view fields and click handlers.
   */
  @Override public Unbinder bind(final Finder finder, final ChatActivity target, Object source) {
    return new ChatActivity_ViewBinding<>(target, finder, source);
  }
}
