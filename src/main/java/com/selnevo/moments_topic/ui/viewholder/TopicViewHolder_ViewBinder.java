/*
 * Lets ButterKnife bind a TopicViewHolder by creating the binding object that fills its cover and
 * description fields.
 */
package com.selnevo.moments_topic.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicViewHolder_ViewBinder implements ViewBinder<TopicViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TopicViewHolder target, Object source) {
    return new TopicViewHolder_ViewBinding<>(target, finder, source);
  }
}
