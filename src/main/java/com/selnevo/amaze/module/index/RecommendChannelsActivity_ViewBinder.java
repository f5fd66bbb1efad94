/*
 * Binding entry for RecommendChannelsActivity. Each bind call creates a new
 * RecommendChannelsActivityBinding, which the caller keeps and later unbinds.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendChannelsActivity_ViewBinder implements ViewBinder<RecommendChannelsActivity> {
  @Override public Unbinder bind(Finder finder, RecommendChannelsActivity target, Object source) {
    return new RecommendChannelsActivityBinding<>(target, finder, source);
  }
}
