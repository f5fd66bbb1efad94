/*
 * Hands ButterKnife the binding for AddTabsActivity: bind returns a new AddTabsActivityBinding
 * built from the activity, finder and source.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTabsActivity_ViewBinder implements ViewBinder<AddTabsActivity> {
  @Override
  public Unbinder bind(Finder finder, AddTabsActivity target, Object source) {
    return new AddTabsActivityBinding<>(target, finder, source);
  }
}
