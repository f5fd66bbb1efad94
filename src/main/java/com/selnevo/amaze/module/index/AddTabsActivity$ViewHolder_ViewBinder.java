/*
 * Hands ButterKnife the binding for an AddTabsActivity.ViewHolder: bind returns a new
 * AddTabsViewHolderBinding built from the holder, finder and source.
 */
package com.selnevo.amaze.module.index;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTabsActivity$ViewHolder_ViewBinder implements ViewBinder<AddTabsActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddTabsActivity.ViewHolder target, Object source) {
    return new AddTabsViewHolderBinding<>(target, finder, source);
  }
}
