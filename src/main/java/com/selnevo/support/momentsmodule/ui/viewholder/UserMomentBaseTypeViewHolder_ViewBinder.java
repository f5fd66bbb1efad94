package com.selnevo.support.momentsmodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Each bind call creates the binding that fills the target's fields and clears them again on
 * unbind.
 */
public final class UserMomentBaseTypeViewHolder_ViewBinder implements c<UserMomentBaseTypeViewHolder> {
  @Override public Unbinder bind(b finder, UserMomentBaseTypeViewHolder target, Object source) {
    return new UserMomentBaseTypeViewHolder_ViewBinding<>(target, finder, source);
  }
}
