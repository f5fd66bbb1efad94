package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the binding for NewFriendActivity. The returned Unbinder releases the views and
 * listeners.
 */
public final class NewFriendActivity_ViewBinder implements ViewBinder<NewFriendActivity> {
  @Override
  public Unbinder bind(Finder finder, NewFriendActivity target, Object source) {
    return new NewFriendActivity_ViewBinding<>(target, finder, source);
  }
}
