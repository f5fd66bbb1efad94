/*
 * Binds MomentUserListActivity's four view fields from the source and routes clicks on
 * previous_nav to onPreviousNav through a debounced listener. The nav view is kept in
 * view2131493096 so that unbind can remove its listener after nulling the fields. unbind may run
 * only once, and a second call throws IllegalStateException.
 */
package com.selnevo.support.momentsmodule.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

public class MomentUserListActivity_ViewBinding<T extends MomentUserListActivity> implements Unbinder {
  protected T target;

  private View view2131493096;

  public MomentUserListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
    View view;
    // The nav view is both a field and a click target, so it is found once and then cast, not
    // looked up twice.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    view2131493096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.mainRecyclerView = null;
    target.previousNav = null;
    target.toolBarTitle = null;

    view2131493096.setOnClickListener(null);
    view2131493096 = null;

    this.target = null;
  }
}
