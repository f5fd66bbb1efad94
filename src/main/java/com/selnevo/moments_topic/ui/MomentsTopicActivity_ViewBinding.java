/*
 * Sets MomentsTopicActivity's headerLayout from the view tree in the constructor and nulls it in
 * unbind, which may run only once.
 */
package com.selnevo.moments_topic.ui;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

/**
 * Fills MomentsTopicActivity's bound fields from the view tree and clears them again on unbind.
 */
public class MomentsTopicActivity_ViewBinding<T extends MomentsTopicActivity> implements Unbinder {
  protected T target;

  public MomentsTopicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Butter Knife looks up R.id.headerLayout in source and casts it to FrameLayout; the text
    // names the field in the error raised when it is missing.
    target.headerLayout = finder.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLayout = null;
    this.target = null;
  }
}
