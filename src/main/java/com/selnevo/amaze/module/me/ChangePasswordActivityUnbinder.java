/*
 * Stores ChangePasswordActivity's three password fields, found by id in the given source, on the
 * activity, and sets them back to null on unbind.
 */
package com.selnevo.amaze.module.me;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds the old, new and confirmation password fields of ChangePasswordActivity.
 */
public class ChangePasswordActivityUnbinder<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  public ChangePasswordActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // All three are required EditText lookups; a missing view or one of another type fails the
    // binding here.
    target.oldPassword = finder.findRequiredViewAsType(source, R.id.oldpassword, "field 'oldPassword'", EditText.class);
    target.newPassword = finder.findRequiredViewAsType(source, R.id.newpassword, "field 'newPassword'", EditText.class);
    target.confirmPassword = finder.findRequiredViewAsType(source, R.id.confirmpassword, "field 'confirmPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;

    // Drops the activity after its fields are cleared.
    this.target = null;
  }
}
