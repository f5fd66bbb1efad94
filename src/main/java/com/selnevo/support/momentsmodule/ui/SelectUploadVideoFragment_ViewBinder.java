package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Creates the binding that fills the fragment's RecyclerView and SwipeRefreshLayout fields from
 * the given view.
 */
public final class SelectUploadVideoFragment_ViewBinder implements c<SelectUploadVideoFragment> {
  @Override
  public Unbinder bind(b finder, SelectUploadVideoFragment target, Object source) {
    return new SelectUploadVideoFragment_ViewBinding<>(target, finder, source);
  }
}
