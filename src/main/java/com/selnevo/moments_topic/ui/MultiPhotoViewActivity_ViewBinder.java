/*
 * Creates the view binding that ButterKnife uses for a MultiPhotoViewActivity from the finder and
 * source, and returns it as the Unbinder.
 */
package com.selnevo.moments_topic.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiPhotoViewActivity_ViewBinder implements ViewBinder<MultiPhotoViewActivity> {
  @Override public Unbinder bind(Finder finder, MultiPhotoViewActivity target, Object source) {
    return new MultiPhotoViewActivity_ViewBinding<>(target, finder, source);
  }
}
