/*
 * Stores the fragment's recyclerView, typed as CustomRecyclerView, in mainRecyclerView when
 * constructed, and clears it again in unbind.
 */
package com.selnevo.amaze.module.user.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import com.selnevo.amaze.widgets.CustomRecyclerView;

/**
 * Binds the following list of FollowFragment.
 */
public class FollowFragmentUnbinder<T extends FollowFragment> implements Unbinder {
  protected T target;

  public FollowFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mainRecyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes unbind repeatable. A second call finds target already cleared and
    // returns without touching the fragment.
    if (target != null) {
      target.mainRecyclerView = null;
      this.target = null;
    }
  }
}
