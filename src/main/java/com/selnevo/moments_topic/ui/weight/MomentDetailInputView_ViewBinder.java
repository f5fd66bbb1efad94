/*
 * Plugs MomentDetailInputView into ButterKnife by creating a MomentDetailInputView_ViewBinding,
 * which performs the lookups and serves as the returned Unbinder.
 */
package com.selnevo.moments_topic.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentDetailInputView_ViewBinder implements ViewBinder<MomentDetailInputView> {
  @Override
  public Unbinder bind(Finder finder, MomentDetailInputView target, Object source) {
    return new MomentDetailInputView_ViewBinding<>(target, finder, source);
  }
}
