/*
 * Binding entry for TabsActivity. Each bind returns a new TabsActivityUnbinder for the given
 * target and source.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabsActivity_ViewBinder implements ViewBinder<TabsActivity> {
  @Override public Unbinder bind(Finder finder, TabsActivity target, Object source) {
    return new TabsActivityUnbinder<>(target, finder, source);
  }
}
