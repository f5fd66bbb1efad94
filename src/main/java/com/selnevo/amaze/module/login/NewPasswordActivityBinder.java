/*
 * Wires a NewPasswordActivity to its views. It finds the password field and two clickable views in
 * source and stores the field and the show-password button in the target. It then routes their
 * clicks to the target's showOrHidePassword and changePassword.
 */
package com.selnevo.amaze.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class NewPasswordActivityBinder<T extends NewPasswordActivity> implements Unbinder {
  protected T target;

  private View showPasswordView;

  private View changePasswordView;

  public NewPasswordActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.passwordText = finder.findRequiredViewAsType(source, R.id.passwordedit, "field 'passwordText'", EditText.class);
    View view;
    // The viewpwd view is both the showPasswordImage field and a click source, so it is found once
    // and then cast to ImageButton.
    view = finder.findRequiredView(source, R.id.viewpwd, "field 'showPasswordImage' and method 'showOrHidePassword'");
    target.showPasswordImage = finder.castView(view, R.id.viewpwd, "field 'showPasswordImage'", ImageButton.class);
    showPasswordView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap calls the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showOrHidePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.editpassword, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {}
}
