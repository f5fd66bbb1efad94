/*
 * Binds the activity's RecyclerView field to the view with id recyclerview on construction; unbind
 * clears that field and the held target, and a second unbind throws IllegalStateException.
 */
package com.selnevo.amaze.module.index;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class TabsActivityUnbinder<T extends TabsActivity> implements Unbinder {
  protected T target;

  public TabsActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
