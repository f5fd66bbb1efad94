/*
 * Sets RecommandHeaderViewHolder's mainLayout from the item view in the constructor and nulls it
 * in unbind, which may run only once.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

/**
 * Fills RecommandHeaderViewHolder's bound fields from the view tree and clears them again on unbind.
 */
public class RecommandHeaderViewHolder_ViewBinding<T extends RecommandHeaderViewHolder> implements Unbinder {
  protected T target;

  public RecommandHeaderViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Looks up R.id.mainLayout in source and casts it to LinearLayout; the text names the field in
    // the error raised when it is missing.
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLayout = null;
    this.target = null;
  }
}
