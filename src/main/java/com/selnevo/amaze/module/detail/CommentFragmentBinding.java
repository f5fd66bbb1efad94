/*
 * Looks up the comment fragment's input field, the bar holding it and its list in the given
 * source, and stores them in the fragment's fields; unbind clears them again.
 */
package com.selnevo.amaze.module.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds CommentFragment's comment input, the bar holding it and the list of comments.
 */
public class CommentFragmentBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  public CommentFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, and the quoted field name is what the binding error names
    // when the id is missing from the layout.
    target.commentEdit = finder.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.commentBar = finder.findRequiredView(source, R.id.comment_bar, "field 'commentBar'");
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.commentEdit = null;
    target.commentBar = null;
    target.recyclerView = null;
    // Releases the fragment after its fields are cleared, so this binding no longer keeps it
    // reachable.
    this.target = null;
  }
}
