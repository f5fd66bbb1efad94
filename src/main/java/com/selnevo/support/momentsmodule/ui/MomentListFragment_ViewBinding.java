/*
 * Fills MomentListFragment's annotated view fields from the source through Finder and connects
 * three click targets to the fragment's handlers with debounced listeners. Each view that carries
 * a click handler is kept in view2131493086, view2131493011 or view2131493087 so that unbind can
 * remove its listener. unbind nulls every bound field, clears those listeners and drops the
 * target; because target is then null, a second call throws IllegalStateException.
 */
package com.selnevo.support.momentsmodule.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

public class MomentListFragment_ViewBinding<T extends MomentListFragment> implements Unbinder {
  protected T target;

  private View view2131493086;

  private View view2131493011;

  private View view2131493087;

  public MomentListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.commentEditTextLayout = finder.findRequiredViewAsType(source, R.id.commentEditText_layout, "field 'commentEditTextLayout'", LinearLayout.class);
    target.commentEditText = finder.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    View view;
    // toolBar_addmoment is both a field and a click target, so it is found once and then cast to
    // ImageView for the field.
    view = finder.findRequiredView(source, R.id.toolBar_addmoment, "field 'toolBarAddmoment' and method 'onToolBarAddMoment'");
    target.toolBarAddmoment = finder.castView(view, R.id.toolBar_addmoment, "field 'toolBarAddmoment'", ImageView.class);
    view2131493086 = view;
    // The listener is debounced, so repeated taps in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolBarAddMoment();
      }
    });
    view = finder.findRequiredView(source, R.id.commentSend, "field 'commentSend' and method 'onCommentSend'");
    target.commentSend = finder.castView(view, R.id.commentSend, "field 'commentSend'", TextView.class);
    view2131493011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentSend();
      }
    });
    target.bodyLayout = finder.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.toolBarLayout = finder.findRequiredViewAsType(source, R.id.toolBar_layout, "field 'toolBarLayout'", RelativeLayout.class);
    target.bubbleNumber = finder.findRequiredViewAsType(source, R.id.bubbleNumber, "field 'bubbleNumber'", TextView.class);
    // toolBar_addfriend has no field in the fragment; only its click handler is bound, so the view
    // is kept just for unbind.
    view = finder.findRequiredView(source, R.id.toolBar_addfriend, "method 'onToolBarAddFriend'");
    view2131493087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolBarAddFriend();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.commentEditTextLayout = null;
    target.commentEditText = null;
    target.toolBarAddmoment = null;
    target.commentSend = null;
    target.bodyLayout = null;
    target.toolBarLayout = null;
    target.bubbleNumber = null;

    view2131493086.setOnClickListener(null);
    view2131493086 = null;
    view2131493011.setOnClickListener(null);
    view2131493011 = null;
    view2131493087.setOnClickListener(null);
    view2131493087 = null;

    this.target = null;
  }
}
