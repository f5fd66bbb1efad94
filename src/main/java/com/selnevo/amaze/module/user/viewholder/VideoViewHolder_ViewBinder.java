/*
 * Implements ButterKnife's ViewBinder for VideoViewHolder: bind wraps the target, finder and
 * source in a new VideoViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.selnevo.amaze.module.user.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoViewHolder_ViewBinder implements ViewBinder<VideoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoViewHolder target, Object source) {
    return new VideoViewHolder_ViewBinding<>(target, finder, source);
  }
}
