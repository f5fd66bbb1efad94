package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

public final class MyCollectionMomentsFragment_ViewBinder implements c<MyCollectionMomentsFragment> {
  @Override
  public Unbinder bind(b finder, MyCollectionMomentsFragment target, Object source) {
    return new MyCollectionMomentsFragment_ViewBinding<>(target, finder, source);
  }
}
