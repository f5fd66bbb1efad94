/*
 * Gives ButterKnife a MomentCommentActivity_ViewBinding that fills the target's view fields by
 * looking views up in source.
 */
package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentCommentActivity_ViewBinder implements ViewBinder<MomentCommentActivity> {
  @Override public Unbinder bind(Finder finder, MomentCommentActivity target, Object source) {
    return new MomentCommentActivity_ViewBinding<>(target, finder, source);
  }
}
