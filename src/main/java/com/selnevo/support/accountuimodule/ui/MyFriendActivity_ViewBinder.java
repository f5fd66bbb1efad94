/*
 * Lets ButterKnife bind a MyFriendActivity by returning a MyFriendActivity_ViewBinding, whose
 * unbind later releases those views.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFriendActivity_ViewBinder implements ViewBinder<MyFriendActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFriendActivity target, Object source) {
    return new MyFriendActivity_ViewBinding<>(target, finder, source);
  }
}
