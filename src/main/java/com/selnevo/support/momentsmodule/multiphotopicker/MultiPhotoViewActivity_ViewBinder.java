package com.selnevo.support.momentsmodule.multiphotopicker;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Creates the binding that wires the viewer's pager field.
 */
public final class MultiPhotoViewActivity_ViewBinder implements c<MultiPhotoViewActivity> {
  @Override public Unbinder bind(b finder, MultiPhotoViewActivity target, Object source) {
    return new MultiPhotoViewActivity_ViewBinding<>(target, finder, source);
  }
}
