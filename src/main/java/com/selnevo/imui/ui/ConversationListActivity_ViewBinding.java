/*
 * Connects a ConversationListActivity's annotated fields to views found through a ButterKnife
 * Finder, and undoes that in unbind. The constructor fills recyclerview, previousNav and
 * toolBarTitle. Each lookup is required, so a missing view fails at bind time instead of leaving a
 * null field. previousNav also gets a debouncing click listener that calls onPreviousNav, and that
 * view is kept so unbind can remove the listener. unbind may run once; a second call finds target
 * null and throws IllegalStateException.
 */
package com.selnevo.imui.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.imui.R;

public class ConversationListActivity_ViewBinding<T extends ConversationListActivity> implements Unbinder {
  protected T target;

  private View previousNavView;

  public ConversationListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.previousNav = null;
    target.toolBarTitle = null;

    previousNavView.setOnClickListener(null);
    previousNavView = null;

    this.target = null;
  }
}
