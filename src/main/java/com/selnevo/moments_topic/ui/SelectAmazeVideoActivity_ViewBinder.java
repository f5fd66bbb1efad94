/*
 * Entry point the binding library calls for SelectAmazeVideoActivity; bind builds a
 * SelectAmazeVideoActivity_ViewBinding, which does the view lookups and the back-button wiring.
 */
package com.selnevo.moments_topic.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SelectAmazeVideoActivity_ViewBinder implements ViewBinder<SelectAmazeVideoActivity> {
  @Override public Unbinder bind(Finder finder, SelectAmazeVideoActivity target, Object source) {
    return new SelectAmazeVideoActivity_ViewBinding<>(target, finder, source);
  }
}
