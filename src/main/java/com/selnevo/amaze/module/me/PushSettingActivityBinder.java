/*
 * Binds the four push-notification toggles of PushSettingActivity as Switch fields. Each lookup is
 * required and type-checked, so a missing id or a non-Switch view fails in the constructor.
 */
package com.selnevo.amaze.module.me;

import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class PushSettingActivityBinder<T extends PushSettingActivity> implements Unbinder {
  protected T target;

  public PushSettingActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.newFans = finder.findRequiredViewAsType(source, R.id.newfans, "field 'newFans'", Switch.class);
    target.newComment = finder.findRequiredViewAsType(source, R.id.newcomment, "field 'newComment'", Switch.class);
    target.newFeel = finder.findRequiredViewAsType(source, R.id.newfeel, "field 'newFeel'", Switch.class);
    target.atNight = finder.findRequiredViewAsType(source, R.id.atnight, "field 'atNight'", Switch.class);
  }

}
