/*
 * Gives ButterKnife the binder for the topic row holder; bind returns a binding that fills the
 * holder's view fields from the source and can clear them later.
 */
package com.selnevo.moments_topic.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentTopicSlideView$ItemViewHolder_ViewBinder implements ViewBinder<MomentTopicSlideView.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MomentTopicSlideView.ItemViewHolder target, Object source) {
    return new MomentTopicSlideView$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
