/*
 * Lets ButterKnife bind a MomentsTopicActivity by creating its view binding from the given finder
 * and source and returning it as the Unbinder.
 */
package com.selnevo.moments_topic.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentsTopicActivity_ViewBinder implements ViewBinder<MomentsTopicActivity> {
  @Override public Unbinder bind(Finder finder, MomentsTopicActivity target, Object source) {
    return new MomentsTopicActivity_ViewBinding<>(target, finder, source);
  }
}
