/*
 * Binds the icon and description views of a BlankHintViewHolder from a layout source and nulls
 * both fields again on unbind, so the holder stops holding its views.
 */
package com.selnevo.amaze.widgets.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class BlankHintViewHolderUnbinder<T extends BlankHintViewHolder> implements Unbinder {
  protected T target;

  public BlankHintViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup: a view that is missing or of the wrong type fails here instead of leaving
    // the field null.
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.icon = null;
    target.description = null;
    this.target = null;
  }

}
