/*
 * ButterKnife entry for SelectUploadVideoFragment: it creates the ViewBinding, which fills the
 * view fields and serves as the Unbinder.
 */
package com.selnevo.moments_topic.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectUploadVideoFragment_ViewBinder implements ViewBinder<SelectUploadVideoFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectUploadVideoFragment target, Object source) {
    return new SelectUploadVideoFragment_ViewBinding<>(target, finder, source);
  }
}
