/*
 * Wires MomentInputView's two bound fields and two click handlers. The edit row both fills a field
 * and swallows taps through onCommentEditTextLayout, and the send button only triggers
 * onCommentSend. unbind nulls the fields, detaches both listeners and marks itself spent, so
 * calling it a second time throws IllegalStateException.
 */
package com.selnevo.moments_topic.ui.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

public class MomentInputView_ViewBinding<T extends MomentInputView> implements Unbinder {
  protected T target;

  private View commentEditTextLayoutBound;

  /**
   * The send button's only reference, kept so unbind can remove its listener.
   */
  private View commentSendBound;

  public MomentInputView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.commentEditText_layout, "field 'commentEditTextLayout' and method 'onCommentEditTextLayout'");
    target.commentEditTextLayout = finder.castView(view, R.id.commentEditText_layout, "field 'commentEditTextLayout'", LinearLayout.class);
    commentEditTextLayoutBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentEditTextLayout();
      }
    });
    target.commentEditText = finder.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    view = finder.findRequiredView(source, R.id.commentSend, "method 'onCommentSend'");
    commentSendBound = view;
    // The debounced listener ignores a quick second tap, so a double tap does not post the same
    // comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentSend();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentEditTextLayout = null;
    target.commentEditText = null;

    commentEditTextLayoutBound.setOnClickListener(null);
    commentEditTextLayoutBound = null;
    commentSendBound.setOnClickListener(null);
    commentSendBound = null;

    this.target = null;
  }
}
