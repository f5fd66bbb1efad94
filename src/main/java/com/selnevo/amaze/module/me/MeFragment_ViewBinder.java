/*
 * Implements ButterKnife's ViewBinder for MeFragment. bind delegates to createUnbinder, which
 * returns a new MeFragmentBinder built from the target, finder and source.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MeFragment target, Object source) {
    return new MeFragmentBinder<>(target, finder, source);
  }
}
