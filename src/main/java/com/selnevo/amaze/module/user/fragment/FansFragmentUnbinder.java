/*
 * Finds the fragment's recyclerView as a CustomRecyclerView and stores it in mainRecyclerView.
 * unbind sets that field back to null.
 */
package com.selnevo.amaze.module.user.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import com.selnevo.amaze.widgets.CustomRecyclerView;

/**
 * Binds the fans list of FansFragment.
 */
public class FansFragmentUnbinder<T extends FansFragment> implements Unbinder {
  protected T target;

  public FansFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mainRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is read without a null check here, so unbind is meant to run once per binder.
    target.mainRecyclerView = null;
    this.target = null;
  }
}
