/*
 * Supplies ButterKnife's ViewBinder entry point for MyFriendAdapter.ViewHolder_Head, returning a
 * new MyFriendAdapter$ViewHolder_Head_ViewBinding that does the lookups and serves as the
 * Unbinder.
 */
package com.selnevo.support.accountuimodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFriendAdapter$ViewHolder_Head_ViewBinder implements ViewBinder<MyFriendAdapter.ViewHolder_Head> {
  @Override public Unbinder bind(Finder finder, MyFriendAdapter.ViewHolder_Head target,
      Object source) {
    return new MyFriendAdapter$ViewHolder_Head_ViewBinding<>(target, finder, source);
  }
}
