/*
 * Builds the RecommandUserMessageView_ViewBinding that fills the view's bound fields when
 * ButterKnife binds it.
 */
package com.selnevo.imui.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommandUserMessageView_ViewBinder implements ViewBinder<RecommandUserMessageView> {
  @Override
  public Unbinder bind(Finder finder, RecommandUserMessageView target, Object source) {
    return new RecommandUserMessageView_ViewBinding<>(target, finder, source);
  }
}
