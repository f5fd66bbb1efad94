/*
 * Binds the one RecyclerView of AddTabsActivity, found under R.id.recyclerview, and clears it on
 * unbind.
 */
package com.selnevo.amaze.module.index;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds AddTabsActivity's channel list.
 */
public class AddTabsActivityBinding<T extends AddTabsActivity> implements Unbinder {
  protected T target;

  public AddTabsActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target.recyclerView = null;
    // Releases the activity after its list field is cleared, so this binding keeps no reference to
    // it.
    target = null;
  }
}
