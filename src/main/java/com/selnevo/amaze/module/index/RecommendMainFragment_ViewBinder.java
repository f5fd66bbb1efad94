/*
 * Binding entry for RecommendMainFragment. Each bind creates a new RecommendMainFragmentBinding,
 * and the caller later unbinds through the returned object.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendMainFragment_ViewBinder implements ViewBinder<RecommendMainFragment> {
  @Override public Unbinder bind(Finder finder, RecommendMainFragment target, Object source) {
    return new RecommendMainFragmentBinding<>(target, finder, source);
  }
}
