/*
 * Binds views for a DetailListActivity: bind casts the target to DetailListActivity and passes it
 * to bindActivity, which returns a new DetailListActivityBinding of activity, finder and source.
 */
package com.selnevo.amaze.module.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailListActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (DetailListActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, DetailListActivity activity, Object source) {
    return new DetailListActivityBinding<>(activity, finder, source);
  }
}
