/*
 * Connects CommentActivity to ButterKnife's binding: bind hands the finder, the activity and the
 * source to a new CommentActivityUnbinder and returns it as the Unbinder.
 */
package com.selnevo.amaze.module.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentActivity_ViewBinder implements ViewBinder<CommentActivity> {
  
  public CommentActivity_ViewBinder()
  {
  }
  
  @Override
  public Unbinder bind(final Finder finder, final CommentActivity target, Object source){
    return createUnbinder(finder, target, source);
  }
  
  public Unbinder createUnbinder(final Finder finder, final CommentActivity target,
      Object source) {
    return new CommentActivityUnbinder<>(target, finder, source);
  }
}
