/*
 * Creates the view binding for a MultiPhotoPickerActivity and returns it as the Unbinder that
 * later clears those bindings.
 */
package com.selnevo.support.momentsmodule.multiphotopicker;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiPhotoPickerActivity_ViewBinder implements ViewBinder<MultiPhotoPickerActivity> {
  @Override public Unbinder bind(Finder finder, MultiPhotoPickerActivity target, Object source) {
    return new MultiPhotoPickerActivity_ViewBinding<>(target, finder, source);
  }
}
