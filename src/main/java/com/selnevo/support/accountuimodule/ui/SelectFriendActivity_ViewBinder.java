/*
 * Lets ButterKnife create a SelectFriendActivity_ViewBinding for a target; the returned Unbinder
 * later clears those bindings.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectFriendActivity_ViewBinder implements ViewBinder<SelectFriendActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectFriendActivity target, Object source) {
    return new SelectFriendActivity_ViewBinding<>(target, finder, source);
  }
}
