/*
 * Finds the end row's empty view by id and stores it in the holder; unbind clears that field and
 * releases the holder.
 */
package com.selnevo.amaze.module.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds the end row's empty view.
 */
public class EmptyViewHolderBinding<T extends CommentFragment.EmptyViewHolder> implements Unbinder {
  protected T target;

  public EmptyViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Looked up as a plain View, so no type is checked.
    target.emptyView = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    target.emptyView = null;
    target = null;
  }
}
