package com.selnevo.amaze.module.feedback;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

public final class FeedbackActivity_ViewBinder implements c {
  
  /**
   * Casts target to FeedbackActivity. The returned unbinder does all the binding in its
   * constructor.
   */
  @Override public Unbinder bind(b_2 finder, Object target, Object source) {
    return createUnbinder(finder, (FeedbackActivity) target, source);
  }

  public Unbinder createUnbinder(b_2 finder, final FeedbackActivity target, Object source) {
    return new FeedbackActivity_Unbinder<>(target, finder, source);
  }
}
