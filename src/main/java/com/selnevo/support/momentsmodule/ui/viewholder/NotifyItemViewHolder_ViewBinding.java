/*
 * Fills seven view fields of a NotifyItemViewHolder from a source view by id, and clears them
 * again on unbind. Each lookup goes through Finder, which throws when the id is missing or the
 * view has another type, so a layout lacking any of these ids cannot be bound.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;

public class NotifyItemViewHolder_ViewBinding<T extends NotifyItemViewHolder> implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind call then finds null here and throws.
   */
  protected T target;

  public NotifyItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in Finder's error message when the lookup fails.
    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.praise = finder.findRequiredViewAsType(source, R.id.praise, "field 'praise'", ImageView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.oldMessage = finder.findRequiredViewAsType(source, R.id.oldMessage, "field 'oldMessage'", TextView.class);
    target.oldImage = finder.findRequiredViewAsType(source, R.id.oldImage, "field 'oldImage'", SimpleDraweeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headimage = null;
    target.name = null;
    target.message = null;
    target.praise = null;
    target.time = null;
    target.oldMessage = null;
    target.oldImage = null;

    this.target = null;
  }
}
