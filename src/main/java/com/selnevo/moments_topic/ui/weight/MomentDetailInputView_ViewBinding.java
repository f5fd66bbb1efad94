/*
 * Performs the view lookups and click wiring that MomentDetailInputView's annotations declare. The
 * constructor finds each required view in source and casts it into the target's fields. It also
 * gives the edit row, forward icon and send button debounced click listeners that call the
 * matching target methods. unbind undoes all of this once, and a second call throws
 * IllegalStateException.
 */
package com.selnevo.moments_topic.ui.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

public class MomentDetailInputView_ViewBinding<T extends MomentDetailInputView> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can detach their listeners. The send button has
   * no field on the target, so this is its only reference here.
   */
  private View commentEditTextLayoutBound;

  private View forwardImgBound;

  private View commentSendBound;

  public MomentDetailInputView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error. The same view is then cast into the field and also
    // used for the click wiring.
    view = finder.findRequiredView(source, R.id.commentEditText_layout, "field 'commentEditTextLayout' and method 'onCommentEditTextLayout'");
    target.commentEditTextLayout = finder.castView(view, R.id.commentEditText_layout, "field 'commentEditTextLayout'", LinearLayout.class);
    commentEditTextLayoutBound = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so handlers such as onCommentSend are not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentEditTextLayout();
      }
    });
    target.commentTextLayout = finder.findRequiredViewAsType(source, R.id.commentText_layout, "field 'commentTextLayout'", LinearLayout.class);
    target.commentPlaceholder = finder.findRequiredViewAsType(source, R.id.commentPlaceholder, "field 'commentPlaceholder'", TextView.class);
    target.commentImgLayout = finder.findRequiredViewAsType(source, R.id.commentImgLayout, "field 'commentImgLayout'", RelativeLayout.class);
    target.commentCountText = finder.findRequiredViewAsType(source, R.id.commentCountText, "field 'commentCountText'", TextView.class);
    target.thumbupImg = finder.findRequiredViewAsType(source, R.id.thumbupImg, "field 'thumbupImg'", ImageView.class);
    target.favouriteImg = finder.findRequiredViewAsType(source, R.id.favouriteImg, "field 'favouriteImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.forwardImg, "field 'forwardImg' and method 'onForwardImage'");
    target.forwardImg = finder.castView(view, R.id.forwardImg, "field 'forwardImg'", ImageView.class);
    forwardImgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForwardImage();
      }
    });
    target.commentEditText = finder.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    // The send button is looked up only for its click handler and is never stored on the target.
    view = finder.findRequiredView(source, R.id.commentSend, "method 'onCommentSend'");
    commentSendBound = view;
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
    // target is nulled at the end, so this check makes a second unbind fail loudly instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentEditTextLayout = null;
    target.commentTextLayout = null;
    target.commentPlaceholder = null;
    target.commentImgLayout = null;
    target.commentCountText = null;
    target.thumbupImg = null;
    target.favouriteImg = null;
    target.forwardImg = null;
    target.commentEditText = null;

    // Removing the listeners stops the views from holding callbacks that point back to the target
    // after unbinding.
    commentEditTextLayoutBound.setOnClickListener(null);
    commentEditTextLayoutBound = null;
    forwardImgBound.setOnClickListener(null);
    forwardImgBound = null;
    commentSendBound.setOnClickListener(null);
    commentSendBound = null;

    this.target = null;
  }
}
