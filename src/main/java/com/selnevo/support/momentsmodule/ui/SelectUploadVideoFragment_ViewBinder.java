/*
 * Builds the view binding for a SelectUploadVideoFragment by creating a
 * SelectUploadVideoFragment_ViewBinding from the finder and source.
 */
package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectUploadVideoFragment_ViewBinder implements ViewBinder<SelectUploadVideoFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectUploadVideoFragment target, Object source) {
    return new SelectUploadVideoFragment_ViewBinding<>(target, finder, source);
  }
}
