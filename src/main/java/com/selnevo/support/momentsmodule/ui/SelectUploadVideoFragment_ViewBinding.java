/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout in source by id and assigns them to
 * its fields. unbind nulls those fields and its own target, so calling it a second time throws
 * IllegalStateException.
 */
package com.selnevo.support.momentsmodule.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

public class SelectUploadVideoFragment_ViewBinding<T extends SelectUploadVideoFragment> implements Unbinder {
  protected T target;

  public SelectUploadVideoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRecyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
