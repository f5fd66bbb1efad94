/*
 * Lets ButterKnife bind a TextViewHolder by creating the binding object that fills its views and
 * can later clear them.
 */
package com.selnevo.moments_topic.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextViewHolder_ViewBinder implements ViewBinder<TextViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TextViewHolder target, Object source) {
    return new TextViewHolder_ViewBinding<>(target, finder, source);
  }
}
