package com.selnevo.amaze.module.me;

import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.selnevo.amaze.R;

/**
 * Binds the four push option switches. This binder sets no listeners on them.
 */
public class PushSettingActivityBinder<T extends PushSettingActivity> implements Unbinder {
  protected T target;

  public PushSettingActivityBinder(T target, b_2 finder, Object source) {
    this.target = target;

    target.newFans = finder.b(source, R.id.newfans, "field 'newFans'", Switch.class);
    target.newComment = finder.b(source, R.id.newcomment, "field 'newComment'", Switch.class);
    target.newFeel = finder.b(source, R.id.newfeel, "field 'newFeel'", Switch.class);
    target.atNight = finder.b(source, R.id.atnight, "field 'atNight'", Switch.class);
  }

}
