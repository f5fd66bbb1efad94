/*
 * Butter Knife binding that finds the view with id mainRecyclerView in source and stores it in the
 * fragment's field; findRequiredViewAsType throws if that view is missing or is not a
 * RecyclerView.
 */
package com.selnevo.support.accountuimodule.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

/**
 * Binds mainRecyclerView of MyFriendFragment; unbind clears it again.
 */
public class MyFriendFragment_ViewBinding<T extends MyFriendFragment> implements Unbinder {
  protected T target;

  public MyFriendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRecyclerView = null;

    // Setting target to null is what marks the bindings as cleared.
    this.target = null;
  }
}
