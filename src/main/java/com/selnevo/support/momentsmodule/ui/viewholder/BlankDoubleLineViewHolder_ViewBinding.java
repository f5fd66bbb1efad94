/*
 * Binds the icon, title and description views of a blank-hint row into the holder's fields by id,
 * and clears all three on unbind.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

public class BlankDoubleLineViewHolder_ViewBinding<T extends BlankDoubleLineViewHolder> implements Unbinder {
  protected T target;

  public BlankDoubleLineViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: the first call drops the target, so a second one throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.title = null;
    target.description = null;

    this.target = null;
  }
}
