/*
 * Binds the head row's new-friend count TextView and its clickable LinearLayout from the source
 * onto a MyFriendAdapter.ViewHolder_Head. unbind clears both fields and the target.
 */
package com.selnevo.support.accountuimodule.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class MyFriendAdapter$ViewHolder_Head_ViewBinding<T extends MyFriendAdapter.ViewHolder_Head> implements Unbinder {
  protected T target;

  public MyFriendAdapter$ViewHolder_Head_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.newFriendNumber = finder.findRequiredViewAsType(source, R.id.newFriendNumber, "field 'newFriendNumber'", TextView.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled last, so reaching this check with null means unbind is being called a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newFriendNumber = null;
    target.mainLayout = null;

    this.target = null;
  }
}
