/*
 * Creates the view binding for a MultiPhotoViewActivity and returns it as the Unbinder for that
 * activity's bindings.
 */
package com.selnevo.support.momentsmodule.multiphotopicker;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiPhotoViewActivity_ViewBinder implements ViewBinder<MultiPhotoViewActivity> {
  @Override public Unbinder bind(Finder finder, MultiPhotoViewActivity target, Object source) {
    return new MultiPhotoViewActivity_ViewBinding<>(target, finder, source);
  }
}
