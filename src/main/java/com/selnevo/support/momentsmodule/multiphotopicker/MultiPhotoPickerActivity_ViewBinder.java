package com.selnevo.support.momentsmodule.multiphotopicker;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Creates the binding that wires the picker's views and click handlers.
 */
public final class MultiPhotoPickerActivity_ViewBinder implements c<MultiPhotoPickerActivity> {
  @Override public Unbinder bind(b finder, MultiPhotoPickerActivity target, Object source) {
    return new MultiPhotoPickerActivity_ViewBinding<>(target, finder, source);
  }
}
