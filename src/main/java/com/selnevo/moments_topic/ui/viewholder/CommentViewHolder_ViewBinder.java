/*
 * Links ButterKnife's lookup to CommentViewHolder. bind creates a CommentViewHolder_ViewBinding,
 * which performs the binding and is returned as the Unbinder.
 */
package com.selnevo.moments_topic.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentViewHolder_ViewBinder implements ViewBinder<CommentViewHolder> {
  @Override

  public Unbinder bind(Finder finder, CommentViewHolder target, Object source) {
    return new CommentViewHolder_ViewBinding<>(target, finder, source);
  }
}
