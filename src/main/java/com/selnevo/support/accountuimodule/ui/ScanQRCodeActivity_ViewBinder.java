/*
 * Lets ButterKnife create a ScanQRCodeActivity_ViewBinding for a target; the returned Unbinder
 * later clears those bindings.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanQRCodeActivity_ViewBinder implements ViewBinder<ScanQRCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanQRCodeActivity target, Object source) {
    return new ScanQRCodeActivity_ViewBinding<>(target, finder, source);
  }
}
