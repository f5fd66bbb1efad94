/*
 * Casts the target to SelectVideoActivity and returns a SelectVideoBinder as its Unbinder. A
 * target of any other type fails in bind with a ClassCastException.
 */
package com.selnevo.amaze.module.musicfestival;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectVideoActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (SelectVideoActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, SelectVideoActivity target, Object source) {
    return new SelectVideoBinder<>(target, finder, source);
  }
}
