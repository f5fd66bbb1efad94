/*
 * ButterKnife binder for the topic strip; bind returns a binding that wires its fields and the
 * 'all topics' click.
 */
package com.selnevo.moments_topic.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentTopicSlideView_ViewBinder implements ViewBinder<MomentTopicSlideView> {
  @Override
  public Unbinder bind(Finder finder, MomentTopicSlideView target, Object source) {
    return new MomentTopicSlideView_ViewBinding<>(target, finder, source);
  }
}
