/*
 * Creates the view binding that ButterKnife uses for a MultiPhotoPickerActivity, passing the
 * finder and source through, and returns it as the Unbinder.
 */
package com.selnevo.moments_topic.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiPhotoPickerActivity_ViewBinder implements ViewBinder<MultiPhotoPickerActivity> {
  @Override public Unbinder bind(Finder finder, MultiPhotoPickerActivity target, Object source) {
    return new MultiPhotoPickerActivity_ViewBinding<>(target, finder, source);
  }
}
