/*
 * Links ButterKnife's lookup to MomentViewHolder. bind builds a MomentViewHolder_ViewBinding,
 * which fills the holder's fields and is returned as the Unbinder.
 */
package com.selnevo.moments_topic.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentViewHolder_ViewBinder implements ViewBinder<MomentViewHolder> {
  @Override

  public Unbinder bind(Finder finder, MomentViewHolder target, Object source) {
    return new MomentViewHolder_ViewBinding<>(target, finder, source);
  }
}
