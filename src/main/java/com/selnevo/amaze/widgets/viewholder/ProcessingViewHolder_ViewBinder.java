/*
 * ButterKnife ViewBinder for ProcessingViewHolder. bind() delegates to createUnbinder, which
 * builds a ProcessingViewHolderUnbinder from the target, finder and source and returns it to the
 * caller.
 */
package com.selnevo.amaze.widgets.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProcessingViewHolder_ViewBinder implements ViewBinder<ProcessingViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProcessingViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      ProcessingViewHolder target, Object source) {
    return new ProcessingViewHolderUnbinder<>(target, finder, source);
  }
}
