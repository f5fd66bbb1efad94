/*
 * Plugs MomentInputView into ButterKnife by creating a MomentInputView_ViewBinding, which performs
 * the lookups and serves as the returned Unbinder.
 */
package com.selnevo.moments_topic.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentInputView_ViewBinder implements ViewBinder<MomentInputView> {
  @Override
  public Unbinder bind(Finder finder, MomentInputView target, Object source) {
    return new MomentInputView_ViewBinding<>(target, finder, source);
  }
}
