/*
 * Gives ButterKnife a MomentDetailActivity_ViewBinding that fills the target's view fields by
 * looking views up in source.
 */
package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentDetailActivity_ViewBinder implements ViewBinder<MomentDetailActivity> {
  @Override public Unbinder bind(Finder finder, MomentDetailActivity target, Object source) {
    return new MomentDetailActivity_ViewBinding<>(target, finder, source);
  }
}
