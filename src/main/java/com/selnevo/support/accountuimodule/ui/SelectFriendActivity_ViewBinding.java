/*
 * Looks up the friend picker's views by id, stores them in the activity's fields and hooks the
 * back and done views to onPreviousNav and onNextNavText. Both clickable views are also kept in
 * this class so unbind can remove their listeners after nulling the activity's fields. unbind then
 * drops the target, so a second call throws IllegalStateException.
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

public class SelectFriendActivity_ViewBinding<T extends SelectFriendActivity> implements Unbinder {
  /**
   * Null after unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  private View viewPreviousNav;

  private View viewNextNavText;

  public SelectFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    viewPreviousNav = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap on done submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    viewNextNavText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextNavText();
      }
    });
    target.headimageRecylerView = finder.findRequiredViewAsType(source, R.id.headimageRecyclerView, "field 'headimageRecylerView'", RecyclerView.class);
    target.allUserRecyclerView = finder.findRequiredViewAsType(source, R.id.allUserRecyclerView, "field 'allUserRecyclerView'", RecyclerView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNavText = null;
    target.headimageRecylerView = null;
    target.allUserRecyclerView = null;
    target.editText = null;

    // Removing these listeners stops the views from reaching the activity after unbind.
    viewPreviousNav.setOnClickListener(null);
    viewPreviousNav = null;
    viewNextNavText.setOnClickListener(null);
    viewNextNavText = null;

    this.target = null;
  }
}
