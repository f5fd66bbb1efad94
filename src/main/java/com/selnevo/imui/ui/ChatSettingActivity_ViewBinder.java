/*
 * Gives Butter Knife a factory whose bind call builds the ChatSettingActivity binding and returns
 * it as the Unbinder.
 */
package com.selnevo.imui.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChatSettingActivity_ViewBinder implements ViewBinder<ChatSettingActivity> {
  @Override public Unbinder bind(final Finder finder, final ChatSettingActivity target, Object source) {
    return new ChatSettingActivity_ViewBinding<>(target, finder, source);
  }
}
