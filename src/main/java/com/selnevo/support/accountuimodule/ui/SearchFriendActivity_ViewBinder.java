/*
 * Lets ButterKnife create a SearchFriendActivity_ViewBinding for a target; the returned Unbinder
 * later clears those bindings.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFriendActivity_ViewBinder implements ViewBinder<SearchFriendActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchFriendActivity target, Object source) {
    return new SearchFriendActivity_ViewBinding<>(target, finder, source);
  }
}
