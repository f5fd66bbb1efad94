/*
 * Binds a ConversationListActivity by building a ConversationListActivity_ViewBinding for it and
 * returning that as the Unbinder that later clears the bindings.
 */
package com.selnevo.imui.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConversationListActivity_ViewBinder implements ViewBinder<ConversationListActivity> {
  @Override public Unbinder bind(Finder finder, ConversationListActivity target,
      Object source) {
    return new ConversationListActivity_ViewBinding<>(target, finder, source);
  }
}
