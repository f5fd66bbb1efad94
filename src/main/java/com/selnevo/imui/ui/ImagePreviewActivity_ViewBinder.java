package com.selnevo.imui.ui;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

public final class ImagePreviewActivity_ViewBinder implements c<ImagePreviewActivity> {
  /**
   * Creates the view binding for ImagePreviewActivity. Calling unbind() on the result clears it.
   */
  @Override public Unbinder bind(b_2 finder, ImagePreviewActivity target,
      Object source) {
    return new ImagePreviewActivity_ViewBinding<>(target, finder, source);
  }
}
