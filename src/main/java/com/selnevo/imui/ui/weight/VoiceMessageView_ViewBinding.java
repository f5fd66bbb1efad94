/*
 * Assigns VoiceMessageView's four view fields by id in the constructor, and unbind nulls them and
 * drops the target reference. Each lookup is a required one, so binding fails when an id is absent
 * from the source.
 */
package com.selnevo.imui.ui.weight;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.imui.R;

public class VoiceMessageView_ViewBinding<T extends VoiceMessageView> implements Unbinder {
  protected T target;

  public VoiceMessageView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftVoiceDuration = finder.findRequiredViewAsType(source, R.id.leftVoiceDuration, "field 'leftVoiceDuration'", TextView.class);
    target.rightVoiceDuration = finder.findRequiredViewAsType(source, R.id.rightVoiceDuration, "field 'rightVoiceDuration'", TextView.class);
    target.voiceIcon = finder.findRequiredViewAsType(source, R.id.voiceIcon, "field 'voiceIcon'", ImageView.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftVoiceDuration = null;
    target.rightVoiceDuration = null;
    target.voiceIcon = null;
    target.mainLayout = null;

    // Clearing the target last marks the binding as spent, which lets the check above catch a
    // repeated call.
    this.target = null;
  }
}
