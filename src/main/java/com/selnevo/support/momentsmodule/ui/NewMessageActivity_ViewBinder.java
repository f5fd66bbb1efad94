package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Builds the binding that fills NewMessageActivity's views and its back-arrow click handler.
 */
public final class NewMessageActivity_ViewBinder implements c<NewMessageActivity> {
  @Override
  public Unbinder bind(b finder, NewMessageActivity target, Object source) {
    return new NewMessageActivity_ViewBinding<>(target, finder, source);
  }
}
