/*
 * Sets TextViewHolder's text view from the item view when constructed and nulls it in unbind,
 * allowed once.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

/**
 * Fills TextViewHolder's bound fields from the view tree and clears them again on unbind.
 */
public class TextViewHolder_ViewBinding<T extends TextViewHolder> implements Unbinder {
  protected T target;

  public TextViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // R.id.text is looked up in source and cast to TextView; the string names the field when the
    // lookup fails.
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    this.target = null;
  }
}
