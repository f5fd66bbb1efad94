/*
 * ButterKnife ViewBinder for ContactsActivity: bind creates a ContactsActivity_ViewBinding, which
 * fills the activity's view fields and is returned as the Unbinder.
 */
package com.selnevo.support.accountuimodule.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactsActivity_ViewBinder implements ViewBinder<ContactsActivity> {
    @Override public Unbinder bind(Finder finder, ContactsActivity target, Object source) {
        return new ContactsActivity_ViewBinding<>(target, finder, source);
    }
}
