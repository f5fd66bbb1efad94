/*
 * Creates the VoiceMessageView binding, which fills the view fields at once and is returned as the
 * Unbinder.
 */
package com.selnevo.imui.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoiceMessageView_ViewBinder implements ViewBinder<VoiceMessageView> {
  @Override
  public Unbinder bind(Finder finder, VoiceMessageView target, Object source) {
    return new VoiceMessageView_ViewBinding<>(target, finder, source);
  }
}
