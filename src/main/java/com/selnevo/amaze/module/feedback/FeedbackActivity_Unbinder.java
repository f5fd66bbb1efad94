/*
 * Attaches the feedback screen's views to its fields and routes taps on the message area to
 * editMessage, then undoes both in unbind. The constructor looks up each view by id and fails if
 * one is missing. unbind clears the fields and the click listener set up in the constructor, then
 * drops the target.
 */
package com.selnevo.amaze.module.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class FeedbackActivity_Unbinder<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View messageAreaView;

  /**
   * Binding needs the layout already set, since every lookup here is required.
   */
  public FeedbackActivity_Unbinder(final T target, Finder finder, Object source) {
    this.target = target;
    
    target.emailEdit = finder.findRequiredViewAsType(source, R.id.email, "field 'emailEdit'", EditText.class);
    target.messageEdit = finder.findRequiredViewAsType(source, R.id.message, "field 'messageEdit'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.messagearea, "method 'editMessage'");
    messageAreaView = view;
    // The debouncing listener filters out rapid repeated taps before calling editMessage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.editMessage();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.emailEdit = null;
    target.messageEdit = null;

    // The listener is removed before the view reference is dropped, so the view no longer points
    // back at the activity.
    messageAreaView.setOnClickListener(null);
    messageAreaView = null;

    this.target = null;
  }
}
