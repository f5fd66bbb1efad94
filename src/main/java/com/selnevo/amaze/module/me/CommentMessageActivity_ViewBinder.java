/*
 * Hooks CommentMessageActivity into ButterKnife's binder lookup by returning a
 * CommentMessageActivityUnbinder built from the target, finder and source.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentMessageActivity_ViewBinder implements ViewBinder<CommentMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentMessageActivity target, Object source) {
    return new CommentMessageActivityUnbinder<>(target, finder, source);
  }
}
