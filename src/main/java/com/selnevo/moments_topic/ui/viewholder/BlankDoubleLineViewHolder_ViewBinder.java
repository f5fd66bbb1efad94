/*
 * Links ButterKnife's lookup to BlankDoubleLineViewHolder. bind passes the target, finder and
 * source to a new BlankDoubleLineViewHolder_ViewBinding, which is also returned as the Unbinder.
 */
package com.selnevo.moments_topic.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlankDoubleLineViewHolder_ViewBinder implements ViewBinder<BlankDoubleLineViewHolder> {
  @Override

  public Unbinder bind(Finder finder, BlankDoubleLineViewHolder target, Object source) {
    return new BlankDoubleLineViewHolder_ViewBinding<>(target, finder, source);
  }
}
