/*
 * Adapts NotifyItemViewHolder to ButterKnife's ViewBinder interface: bind creates the binding that
 * fills its view fields and returns it as the Unbinder.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotifyItemViewHolder_ViewBinder implements ViewBinder<NotifyItemViewHolder> {
  @Override public Unbinder bind(Finder finder, NotifyItemViewHolder target, Object source) {
    return new NotifyItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
