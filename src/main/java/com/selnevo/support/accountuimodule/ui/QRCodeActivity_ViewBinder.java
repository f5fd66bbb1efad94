/*
 * Lets ButterKnife bind a QRCodeActivity by returning a QRCodeActivity_ViewBinding for the target
 * and its view source.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRCodeActivity_ViewBinder implements ViewBinder<QRCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, QRCodeActivity target, Object source) {
    return new QRCodeActivity_ViewBinding<>(target, finder, source);
  }
}
