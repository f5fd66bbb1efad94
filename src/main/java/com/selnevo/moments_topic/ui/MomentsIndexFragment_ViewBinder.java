/*
 * Connects a MomentsIndexFragment to its bound views by creating a
 * MomentsIndexFragment_ViewBinding from the given target, finder and source.
 */
package com.selnevo.moments_topic.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentsIndexFragment_ViewBinder implements ViewBinder<MomentsIndexFragment> {
  @Override
  public Unbinder bind(Finder finder, MomentsIndexFragment target, Object source) {
    return new MomentsIndexFragment_ViewBinding<>(target, finder, source);
  }
}
