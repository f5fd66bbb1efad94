/*
 * Lets ButterKnife bind a ConversationViewHolder by building a ConversationViewHolder_ViewBinding
 * for the given source.
 */
package com.selnevo.imui.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConversationViewHolder_ViewBinder implements ViewBinder<ConversationViewHolder> {
  @Override public Unbinder bind(Finder finder, ConversationViewHolder target, Object source) {
    return new ConversationViewHolder_ViewBinding<>(target, finder, source);
  }
}
