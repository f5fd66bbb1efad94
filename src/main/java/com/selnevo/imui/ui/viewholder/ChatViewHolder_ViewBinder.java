/*
 * Lets ButterKnife bind a ChatViewHolder by building a ChatViewHolder_ViewBinding for the given
 * source.
 */
package com.selnevo.imui.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolder_ViewBinder implements ViewBinder<ChatViewHolder> {
  @Override public Unbinder bind(Finder finder, ChatViewHolder target, Object source) {
    return new ChatViewHolder_ViewBinding<>(target, finder, source);
  }
}
