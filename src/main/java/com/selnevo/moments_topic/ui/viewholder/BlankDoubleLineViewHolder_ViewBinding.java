/*
 * Fills the holder's icon, title and description fields from the row view on construction, and
 * sets them back to null in unbind.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

public class BlankDoubleLineViewHolder_ViewBinding<T extends BlankDoubleLineViewHolder> implements Unbinder {
  protected T target;

  public BlankDoubleLineViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another widget class. The layout
    // must therefore contain all three ids with these types.
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.title = null;
    target.description = null;

    this.target = null;
  }
}
