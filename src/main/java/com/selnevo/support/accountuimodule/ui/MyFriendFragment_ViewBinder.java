/*
 * Lets ButterKnife bind a MyFriendFragment by returning a MyFriendFragment_ViewBinding for the
 * given target and source view.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFriendFragment_ViewBinder implements ViewBinder<MyFriendFragment> {
  @Override
  public Unbinder bind(Finder finder, MyFriendFragment target, Object source) {
    return new MyFriendFragment_ViewBinding<>(target, finder, source);
  }
}
