/*
 * Entry point the binding library calls for PublishMomentActivity; bind only builds a
 * PublishMomentActivity_ViewBinding, whose constructor does the lookups and the click wiring.
 */
package com.selnevo.moments_topic.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PublishMomentActivity_ViewBinder implements ViewBinder<PublishMomentActivity> {
  @Override public Unbinder bind(Finder finder, PublishMomentActivity target, Object source) {
    return new PublishMomentActivity_ViewBinding<>(target, finder, source);
  }
}
