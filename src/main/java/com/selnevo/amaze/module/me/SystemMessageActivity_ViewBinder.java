/*
 * Binds a SystemMessageActivity by forwarding bind to bindActivity, which returns a new
 * SystemMessageActivityBinder built from the target, finder and source as the Unbinder.
 */
package com.selnevo.amaze.module.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemMessageActivity_ViewBinder implements ViewBinder<SystemMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, SystemMessageActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SystemMessageActivity target, Object source) {
    return new SystemMessageActivityBinder<>(target, finder, source);
  }
}
