/*
 * Builds the ChatInput_ViewBinding that wires a ChatInput's fields and click handlers when
 * ButterKnife binds it.
 */
package com.selnevo.imui.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatInput_ViewBinder implements ViewBinder<ChatInput> {
  @Override
  public Unbinder bind(Finder finder, ChatInput target, Object source) {
    return new ChatInput_ViewBinding<>(target, finder, source);
  }
}
