/*
 * Butter Knife view binder for the search presenter's user-row ViewHolder: bind casts the target
 * to that holder type and delegates to createUnbinder, which returns a SearchUserHolderUnbinder
 * built from the holder, finder and source.
 */
package com.selnevo.amaze.module.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivityPresenter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (SearchActivityPresenter.ViewHolder) target, source);
  }

  public Unbinder createUnbinder(Finder finder, SearchActivityPresenter.ViewHolder target, Object source) {
    return new SearchUserHolderUnbinder<>(target, finder, source);
  }
}
