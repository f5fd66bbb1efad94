package com.selnevo.support.momentsmodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the NewMessageActivity binding; source is where the Finder looks up the three views and
 * attaches the back-button click.
 */
public final class NewMessageActivity_ViewBinder implements ViewBinder<NewMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, NewMessageActivity target, Object source) {
    return new NewMessageActivity_ViewBinding<>(target, finder, source);
  }
}
