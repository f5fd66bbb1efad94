/*
 * Hands ButterKnife an AddFriendRequestActivity_ViewBinding for each bind call; that object wires
 * the views and is returned as the Unbinder.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddFriendRequestActivity_ViewBinder implements ViewBinder<AddFriendRequestActivity> {
  @Override
  public Unbinder bind(Finder finder, AddFriendRequestActivity target, Object source) {
    return new AddFriendRequestActivity_ViewBinding<>(target, finder, source);
  }
}
