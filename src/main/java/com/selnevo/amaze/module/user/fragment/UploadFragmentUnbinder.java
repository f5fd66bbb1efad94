/*
 * Stores the uploads recycler view and its parent LinearLayout on the fragment, taken from
 * main_recycler_view and main_recycler_view_parent. unbind nulls both fields and the binder's own
 * target.
 */
package com.selnevo.amaze.module.user.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import com.selnevo.amaze.widgets.CustomRecyclerView;

/**
 * Binds the uploads list of UploadFragment and the layout around it.
 */
public class UploadFragmentUnbinder<T extends UploadFragment> implements Unbinder {
  protected T target;

  public UploadFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required. A missing id or a view of another type makes the constructor throw
    // rather than leave a null field.
    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mainRecyclerView'", CustomRecyclerView.class);
    target.mainRecyclerViewParent = finder.findRequiredViewAsType(source, R.id.main_recycler_view_parent, "field 'mainRecyclerViewParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    target.mainRecyclerView = null;
    target.mainRecyclerViewParent = null;

    this.target = null;
  }
}
