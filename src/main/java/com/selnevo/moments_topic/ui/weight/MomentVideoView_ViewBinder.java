/*
 * ButterKnife binder for the video view; bind returns a binding that fills the cover and duration
 * fields.
 */
package com.selnevo.moments_topic.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentVideoView_ViewBinder implements ViewBinder<MomentVideoView> {
  @Override
  public Unbinder bind(Finder finder, MomentVideoView target, Object source) {
    return new MomentVideoView_ViewBinding<>(target, finder, source);
  }
}
