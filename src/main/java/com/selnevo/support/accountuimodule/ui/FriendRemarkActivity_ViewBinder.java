/*
 * ButterKnife ViewBinder for FriendRemarkActivity: bind creates a FriendRemarkActivity_ViewBinding
 * and returns it as the Unbinder for the activity's bound views.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendRemarkActivity_ViewBinder implements ViewBinder<FriendRemarkActivity> {
    @Override public Unbinder bind(Finder finder, FriendRemarkActivity target, Object source) {
        return new FriendRemarkActivity_ViewBinding<>(target, finder, source);
    }
}
