package com.selnevo.amaze.module.index;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds the name of a channel or section row; the add and remove buttons are looked up by the
 * holder itself.
 */
public class AddTabsViewHolderBinding<T extends AddTabsActivity.ViewHolder> implements Unbinder {
  protected T target;

  public AddTabsViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    this.target = null;
  }
}
