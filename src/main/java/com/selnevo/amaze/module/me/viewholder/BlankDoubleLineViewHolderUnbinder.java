/*
 * Sets the holder's icon, title and description fields by view id and clears them again on unbind.
 * Each lookup demands that the view exists and has the stated type. The target reference is
 * dropped after unbinding, so a second unbind call throws.
 */
package com.selnevo.amaze.module.me.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class BlankDoubleLineViewHolderUnbinder<T extends BlankDoubleLineViewHolder> implements Unbinder {
  protected T target;

  public BlankDoubleLineViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.title = null;
    target.description = null;

    this.target = null;
  }

}
