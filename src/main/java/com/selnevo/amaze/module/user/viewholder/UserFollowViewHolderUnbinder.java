/*
 * Assigns the avatar, name and status views of a UserFollowViewHolder from ids found in source;
 * findRequiredViewAsType fails when a view is missing or of another type, and its description
 * string names the field in that error.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class UserFollowViewHolderUnbinder<T extends UserFollowViewHolder> implements Unbinder {
  protected T target;

  public UserFollowViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.avatar, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }
}
