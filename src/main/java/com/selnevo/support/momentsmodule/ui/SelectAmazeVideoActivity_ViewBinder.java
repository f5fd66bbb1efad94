/*
 * Binds a SelectAmazeVideoActivity by building a SelectAmazeVideoActivity_ViewBinding and
 * returning it as the Unbinder that later clears it.
 */
package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAmazeVideoActivity_ViewBinder implements ViewBinder<SelectAmazeVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectAmazeVideoActivity target, Object source) {
    return new SelectAmazeVideoActivity_ViewBinding<>(target, finder, source);
  }
}
