/*
 * Binds NewFriendActivity's back arrow, title, add-friend icon and RecyclerView by id, and wires
 * the two icons through debounced listeners to onPreviousNav and onNextNav. unbind does the
 * reverse: it nulls all four fields, removes both listeners and clears target, after which another
 * call throws IllegalStateException.
 */
package com.selnevo.support.accountuimodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class NewFriendActivity_ViewBinding<T extends NewFriendActivity> implements Unbinder {
  protected T target;

  /**
   * The two stored views exist only so unbind can detach their click listeners; the other bound
   * views need no cleanup beyond nulling the target's fields.
   */
  private View view2131427517;

  private View view2131427521;

  public NewFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    view2131427517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.next_nav, "field 'nextNav' and method 'onNextNav'");
    target.nextNav = finder.castView(view, R.id.next_nav, "field 'nextNav'", ImageView.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextNav();
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // mismatched layout fails here at bind time rather than on first use.
    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNav = null;
    target.mainRecyclerView = null;

    view2131427517.setOnClickListener(null);
    view2131427517 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;

    this.target = null;
  }
}
