/*
 * Fills a user row holder's avatar SimpleDraweeView and its name and status TextViews from the row
 * view. unbind nulls those three fields and the target.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Binds a following row: avatar, name and follow status.
 */
public class FollowViewHolderUnbinder<T extends FollowViewHolder> implements Unbinder {
  protected T target;

  public FollowViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A SimpleDraweeView is required here, so the row layout must declare that type under
    // simpleDraweeView.
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // target is used without a null check, so unbind is meant to run once per binder.
    target.simpleDraweeView = null;
    target.name = null;
    target.status = null;

    this.target = null;
  }
}
