/*
 * Adapts UserMomentBaseTypeViewHolder to ButterKnife's ViewBinder: bind builds the binding that
 * fills the holder's thirteen view fields and returns it for a later unbind.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserMomentBaseTypeViewHolder_ViewBinder implements ViewBinder<UserMomentBaseTypeViewHolder> {
  @Override public Unbinder bind(Finder finder, UserMomentBaseTypeViewHolder target, Object source) {
    return new UserMomentBaseTypeViewHolder_ViewBinding<>(target, finder, source);
  }
}
