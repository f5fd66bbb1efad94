/*
 * Supplies ButterKnife's ViewBinder entry point for SelectFriendForSendUserInfoActivity, handing
 * all view lookup and click wiring to a new SelectFriendForSendUserInfoActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectFriendForSendUserInfoActivity_ViewBinder implements ViewBinder<SelectFriendForSendUserInfoActivity> {
  @Override public Unbinder bind(Finder finder, SelectFriendForSendUserInfoActivity target,
      Object source) {
    return new SelectFriendForSendUserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
