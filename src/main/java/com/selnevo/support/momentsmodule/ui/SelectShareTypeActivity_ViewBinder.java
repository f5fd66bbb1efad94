package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Creates the binding that fills this activity's view fields and click handlers from source.
 */
public final class SelectShareTypeActivity_ViewBinder implements c<SelectShareTypeActivity> {
  @Override
  public Unbinder bind(b finder, SelectShareTypeActivity target, Object source) {
    return new SelectShareTypeActivity_ViewBinding<>(target, finder, source);
  }
}
