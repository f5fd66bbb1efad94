/*
 * Binds a PublishMomentActivity by building a PublishMomentActivity_ViewBinding for the given
 * finder and source, and returns it as the Unbinder that later clears it.
 */
package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishMomentActivity_ViewBinder implements ViewBinder<PublishMomentActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishMomentActivity target, Object source) {
    return new PublishMomentActivity_ViewBinding<>(target, finder, source);
  }
}
