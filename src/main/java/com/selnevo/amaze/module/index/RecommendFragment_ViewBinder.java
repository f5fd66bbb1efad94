/*
 * Binds a RecommendFragment's annotated views by returning an Unbinder built from the target, the
 * finder and the source.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFragment_ViewBinder implements ViewBinder {

  @Override
  public Unbinder bind(final Finder finder, Object target, Object source) {
    // The cast requires the target to be a RecommendFragment.
    return bindFragment(finder, (RecommendFragment) target, source);
  }

  public Unbinder bindFragment(final Finder finder,
      RecommendFragment target, Object source) {
    return new RecommendFragmentUnbinder<>(target, finder, source);
  }
}
