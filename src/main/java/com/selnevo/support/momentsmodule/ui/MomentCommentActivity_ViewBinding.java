/*
 * Fills MomentCommentActivity's six view fields from the layout and attaches its two click
 * handlers, and unbind undoes both. The constructor keeps the two clickable views so their
 * listeners can be removed later. unbind may run only once.
 */
package com.selnevo.support.momentsmodule.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

public class MomentCommentActivity_ViewBinding<T extends MomentCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  private View commentSendView;

  private View previousNavView;

  public MomentCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted description names the field in the error.
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has handled, so a
    // fast double tap runs onPreviousNav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.commentEditText = finder.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    view = finder.findRequiredView(source, R.id.commentSend, "field 'commentSend' and method 'sendComment'");
    target.commentSend = finder.castView(view, R.id.commentSend, "field 'commentSend'", TextView.class);
    commentSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.mainRecyclerView = null;
    target.previousNav = null;
    target.toolBarTitle = null;
    target.commentEditText = null;
    target.commentSend = null;

    // The listeners capture target, so they are removed to stop these views from keeping the
    // activity reachable.
    previousNavView.setOnClickListener(null);
    previousNavView = null;
    commentSendView.setOnClickListener(null);
    commentSendView = null;

    // Cleared last, so any later call fails the check above.
    this.target = null;
  }
}
