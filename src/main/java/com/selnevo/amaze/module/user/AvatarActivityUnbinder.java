/*
 * Looks up the avatar view in source and stores it on the activity. unbind clears that field and
 * the binder's own reference, so neither keeps the view afterwards.
 */
package com.selnevo.amaze.module.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Binds the avatar image of AvatarActivity.
 */
public class AvatarActivityUnbinder<T extends AvatarActivity> implements Unbinder {
  protected T target;

  public AvatarActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // target is read here without a null check, so unbind is meant to run once per binder.
    T target = this.target;
    target.avatar = null;
    this.target = null;
  }
}
