/*
 * Connects a VideoViewHolder to its views: bind delegates to createUnbinder, whose
 * VideoViewHolderUnbinder constructor does all the view lookups and is returned for a later
 * unbind.
 */
package com.selnevo.amaze.widgets.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoViewHolder_ViewBinder implements ViewBinder<VideoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, VideoViewHolder target, Object source) {
    return new VideoViewHolderUnbinder<>(target, finder, source);
  }
}
