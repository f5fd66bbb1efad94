/*
 * Lets ButterKnife bind a UserViewHolder by creating the binding object that fills its layout,
 * avatar and name fields.
 */
package com.selnevo.moments_topic.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserViewHolder_ViewBinder implements ViewBinder<UserViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserViewHolder target, Object source) {
    return new UserViewHolder_ViewBinding<>(target, finder, source);
  }
}
