package com.selnevo.imui.ui;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

public final class ConversationListActivity_ViewBinder implements c<ConversationListActivity> {
  /**
   * Creates the view binding for the target. Calling unbind() on the result clears it.
   */
  @Override public Unbinder bind(b_2 finder, ConversationListActivity target,
      Object source) {
    return new ConversationListActivity_ViewBinding<>(target, finder, source);
  }
}
