/*
 * Lets ButterKnife bind a TopicNameViewHolder by constructing the binding object that looks up its
 * text view.
 */
package com.selnevo.moments_topic.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicNameViewHolder_ViewBinder implements ViewBinder<TopicNameViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TopicNameViewHolder target, Object source) {
    return new TopicNameViewHolder_ViewBinding<>(target, finder, source);
  }
}
