/*
 * ButterKnife ViewBinder for FriendInformationActivity: bind creates a
 * FriendInformationActivity_ViewBinding, which fills the activity's fields and is returned as the
 * Unbinder that clears them.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendInformationActivity_ViewBinder implements ViewBinder<FriendInformationActivity> {
    @Override public Unbinder bind(Finder finder, FriendInformationActivity target, Object source) {
        return new FriendInformationActivity_ViewBinding<>(target, finder, source);
    }
}
