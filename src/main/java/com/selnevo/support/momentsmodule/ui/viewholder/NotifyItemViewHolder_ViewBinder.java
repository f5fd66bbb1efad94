package com.selnevo.support.momentsmodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Each bind call creates a fresh NotifyItemViewHolder_ViewBinding for the given target and source.
 */
public final class NotifyItemViewHolder_ViewBinder implements c<NotifyItemViewHolder> {
  @Override public Unbinder bind(b finder, NotifyItemViewHolder target, Object source) {
    return new NotifyItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
