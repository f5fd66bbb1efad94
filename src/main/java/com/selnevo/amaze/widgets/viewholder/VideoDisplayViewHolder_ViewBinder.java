package com.selnevo.amaze.widgets.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for VideoDisplayViewHolder; the unbinder it creates performs the view
 * lookups.
 */
public final class VideoDisplayViewHolder_ViewBinder implements ViewBinder<VideoDisplayViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoDisplayViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      VideoDisplayViewHolder target, Object source) {
    return new VideoDisplayViewHolderUnbinder<>(target, finder, source);
  }
}
