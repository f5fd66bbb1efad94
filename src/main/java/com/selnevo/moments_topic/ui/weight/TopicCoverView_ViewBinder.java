/*
 * Connects ButterKnife's Finder-based binding to TopicCoverView by creating a
 * TopicCoverView_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.selnevo.moments_topic.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicCoverView_ViewBinder implements ViewBinder<TopicCoverView> {
  @Override public Unbinder bind(Finder finder, TopicCoverView target, Object source) {
    return new TopicCoverView_ViewBinding<>(target, finder, source);
  }
}
