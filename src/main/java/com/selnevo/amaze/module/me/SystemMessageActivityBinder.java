/*
 * Binds the system-messages screen's toolbar title, back arrow, refresh layout and list onto
 * SystemMessageActivity, and routes back-arrow clicks to onPreviousNav. On unbind it clears those
 * fields, detaches the listener and drops its reference to the activity.
 */
package com.selnevo.amaze.module.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class SystemMessageActivityBinder<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  private View previousNavView;

  public SystemMessageActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    View view;
    // The back arrow is looked up once. castView type-checks it as an ImageView for the field,
    // while the untyped reference is kept in previousNavView for the listener.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    previousNavView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviousNav();
      }
    });
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The activity fields are nulled before the listener is detached, which still works because
    // previousNavView keeps its own reference to the view.
    target.toolBarTitle = null;
    target.previousNav = null;
    target.swipeRefreshLayout = null;
    target.recyclerview = null;

    previousNavView.setOnClickListener(null);
    previousNavView = null;

    // Dropping the target last leaves the binder holding no view or activity.
    this.target = null;
  }

}
