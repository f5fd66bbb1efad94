/*
 * Butter Knife entry point that creates SlideTestActivity's binding for the given target and
 * source.
 */
package com.selnevo.moments_topic.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SlideTestActivity_ViewBinder implements ViewBinder<SlideTestActivity> {
  @Override public Unbinder bind(Finder finder, SlideTestActivity target, Object source) {
    return new SlideTestActivity_ViewBinding<>(target, finder, source);
  }
}
