package com.selnevo.amaze.module.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Each bind call builds a new InfoViewHolderBinding for the given target and source.
 */
public final class InfoViewHolder_ViewBinder implements ViewBinder<InfoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InfoViewHolder target, Object source) {
    return new InfoViewHolderBinding<>(target, finder, source);
  }
}
