package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding object for a MyCollectionMomentsFragment; the Finder looks the views up in
 * source, and the returned Unbinder clears them.
 */
public final class MyCollectionMomentsFragment_ViewBinder implements ViewBinder<MyCollectionMomentsFragment> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionMomentsFragment target, Object source) {
    return new MyCollectionMomentsFragment_ViewBinding<>(target, finder, source);
  }
}
