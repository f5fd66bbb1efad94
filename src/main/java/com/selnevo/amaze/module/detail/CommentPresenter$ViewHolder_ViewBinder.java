/*
 * Binds views for a CommentPresenter.ViewHolder: bind casts the target and passes it to
 * bindViewHolder, which returns a new CommentViewHolderBinding holding the holder, the finder and
 * the source view.
 */
package com.selnevo.amaze.module.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentPresenter$ViewHolder_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViewHolder(finder, (CommentPresenter.ViewHolder) target, source);
  }

  public Unbinder bindViewHolder(Finder finder, CommentPresenter.ViewHolder target, Object source) {
    return new CommentViewHolderBinding<>(target, finder, source);
  }
}
