/*
 * Binds a RecommandHeaderViewHolder for ButterKnife by building its binding object, which finds
 * the views and is returned as the Unbinder.
 */
package com.selnevo.moments_topic.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommandHeaderViewHolder_ViewBinder implements ViewBinder<RecommandHeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommandHeaderViewHolder target, Object source) {
    return new RecommandHeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
