/*
 * Binds the fragment's annotated views by creating a MyCollectionVideoFragmentBinder from the
 * target, finder and source.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionVideoFragment_ViewBinder implements ViewBinder<MyCollectionVideoFragment> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionVideoFragment target, Object source) {
    // bind hands straight to createUnbinder, which builds the binder that also serves as the
    // returned Unbinder.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, MyCollectionVideoFragment target, Object source) {
    return new MyCollectionVideoFragmentBinder<>(target, finder, source);
  }
}
