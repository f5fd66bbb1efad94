/*
 * Looks up the activity's back button, title, user list and text field in the given source and
 * stores each on the target's fields. It also wires the back button's debounced click to
 * onPreviousNav. unbind reverses this once: it nulls the target's fields, detaches the click
 * listener and drops the target, so a second call throws.
 */
package com.selnevo.support.accountuimodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class SelectFriendForSendUserInfoActivity_ViewBinding<T extends SelectFriendForSendUserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after the target's own field has been
   * nulled.
   */
  private View previousNavView;

  public SelectFriendForSendUserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that failure's message.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.allUserRecyclerView = finder.findRequiredViewAsType(source, R.id.allUserRecyclerView, "field 'allUserRecyclerView'", RecyclerView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a null here means the bindings were already
    // cleared, and a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.allUserRecyclerView = null;
    target.editText = null;

    previousNavView.setOnClickListener(null);
    previousNavView = null;

    this.target = null;
  }
}
