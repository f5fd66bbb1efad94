/*
 * Stores the view with id blank in the holder's blank field. unbind nulls that field and the
 * binder's target.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds the spacer view of a blank row.
 */
public class BlankViewHolderUnbinder<T extends BlankViewHolder> implements Unbinder {
  protected T target;

  public BlankViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.blank = finder.findRequiredView(source, R.id.blank, "field 'blank'");
  }

  @Override
  public void unbind() {
    target.blank = null;
    // No local of this name exists in unbind, so this clears the binder's own target field.
    target = null;
  }
}
