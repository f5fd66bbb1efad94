/*
 * Wires a CommentActivity to its layout and undoes that wiring. The constructor looks up four
 * required views and stores them in the target's fields. It then attaches debounced click
 * listeners that call the target's close and addComment methods, and keeps those two views so
 * unbind can detach their listeners. unbind then clears every field it set and drops its reference
 * to the target, so it depends on the constructor having run and is meant for a single call.
 */
package com.selnevo.amaze.module.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class CommentActivityUnbinder<T extends CommentActivity> implements Unbinder {
  protected T target;

  private View closeView;

  private View addCommentView;

  public CommentActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.commentListView = finder.findRequiredViewAsType(source, R.id.commentlist, "field 'commentListView'", RecyclerView.class);
    target.commentEdit = finder.findRequiredViewAsType(source, R.id.comment, "field 'commentEdit'", EditText.class);
    target.emptyView = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.background = finder.findRequiredView(source, R.id.background, "field 'background'");
    // The close view is kept in a field of this class, not the target, because unbind needs it to
    // remove the listener.
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.addcomment, "method 'addComment'");
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addComment();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    target.commentListView = null;
    target.commentEdit = null;
    target.emptyView = null;
    target.background = null;

    closeView.setOnClickListener(null);
    closeView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;

    this.target = null;
  }

}
