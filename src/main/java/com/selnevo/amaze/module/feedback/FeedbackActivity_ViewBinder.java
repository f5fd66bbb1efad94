/*
 * Entry point that ButterKnife.bind reaches for FeedbackActivity; it casts the target and builds
 * the unbinder that does the actual binding.
 */
package com.selnevo.amaze.module.feedback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackActivity_ViewBinder implements ViewBinder {
  
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (FeedbackActivity) target, source);
  }

  /**
   * The binding happens inside the unbinder's constructor, so returning it both binds the views
   * and hands back the means to undo that.
   */
  public Unbinder createUnbinder(Finder finder, final FeedbackActivity target, Object source) {
    return new FeedbackActivity_Unbinder<>(target, finder, source);
  }
}
