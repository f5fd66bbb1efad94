/*
 * Butter Knife entry point for SelectShareTypeActivity: bind creates the binding that wires up its
 * views and clicks, and the Unbinder it returns undoes that wiring.
 */
package com.selnevo.moments_topic.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SelectShareTypeActivity_ViewBinder implements ViewBinder<SelectShareTypeActivity> {
  @Override public Unbinder bind(Finder finder, SelectShareTypeActivity target, Object source) {
    return new SelectShareTypeActivity_ViewBinding<>(target, finder, source);
  }
}
