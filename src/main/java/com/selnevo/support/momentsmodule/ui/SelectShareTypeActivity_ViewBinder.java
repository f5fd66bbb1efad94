/*
 * Builds the object that ties SelectShareTypeActivity's view fields and click methods to the views
 * in the given source.
 */
package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectShareTypeActivity_ViewBinder implements ViewBinder<SelectShareTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectShareTypeActivity target, Object source) {
    return new SelectShareTypeActivity_ViewBinding<>(target, finder, source);
  }
}
