/*
 * Butterknife ViewBinder for VideoListItemView. bind delegates to createUnbinder, which creates a
 * VideoListItemUnbinder that performs the binding and is returned for later release.
 */
package com.selnevo.amaze.module.index.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoListItemView_ViewBinder implements ViewBinder<VideoListItemView> {
  @Override public Unbinder bind(Finder finder, VideoListItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, VideoListItemView target, Object source) {
    return new VideoListItemUnbinder<>(target, finder, source);
  }
}
