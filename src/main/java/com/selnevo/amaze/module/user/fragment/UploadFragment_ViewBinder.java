/*
 * ButterKnife binder for UploadFragment: it casts the target and returns an UploadFragmentUnbinder
 * built from the target, finder and source.
 */
package com.selnevo.amaze.module.user.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UploadFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (UploadFragment) target, source);
  }

  public Unbinder createBinding(Finder finder, UploadFragment target,
      Object source) {
    return new UploadFragmentUnbinder<>(target, finder, source);
  }
}
