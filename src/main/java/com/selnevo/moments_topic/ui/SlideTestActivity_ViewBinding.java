/*
 * Sets SlideTestActivity's headerLayout when constructed and clears it in unbind; a second unbind
 * is refused.
 */
package com.selnevo.moments_topic.ui;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

/**
 * Fills SlideTestActivity's bound fields from the view tree and clears them again on unbind.
 */
public class SlideTestActivity_ViewBinding<T extends SlideTestActivity> implements Unbinder {
  protected T target;

  public SlideTestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view is looked up by R.id.header_layout, which differs from the id MomentsTopicActivity
    // uses, and cast to FrameLayout.
    target.headerLayout = finder.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled by the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLayout = null;
    this.target = null;
  }
}
