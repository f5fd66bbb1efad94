/*
 * Connects a SignUpActivity to a layout with two sign-up forms. The phone form has phone, code and
 * password fields, a show-password toggle, and send-code and sign-up buttons. The mail form has
 * the same set of controls. Each required view is found in source and stored in a target field.
 * Each button gets a debouncing click listener that calls the matching target method, and the
 * phoneArea and mailArea containers are bound as plain Views with no cast.
 */
package com.selnevo.amaze.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class SignUpActivityBinder<T extends SignUpActivity> implements Unbinder {
  protected T target;

  private View sendCodeView;

  private View sendMailCodeView;

  private View showPasswordView;

  private View signUpView;

  private View mailShowPasswordView;

  private View mailSignUpView;

  public SignUpActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired call fails, quoting its description, when the id is missing from source.
    // Every id bound here must therefore exist in the layout.
    target.phoneText = finder.findRequiredViewAsType(source, R.id.phone, "field 'phoneText'", EditText.class);
    target.codeText = finder.findRequiredViewAsType(source, R.id.code, "field 'codeText'", EditText.class);
    target.mailCodeText = finder.findRequiredViewAsType(source, R.id.mail_code, "field 'mailCodeText'", EditText.class);
    target.passwordText = finder.findRequiredViewAsType(source, R.id.password, "field 'passwordText'", EditText.class);
    View view;
    // sendcode is both the btnSendCode field and the click source for sendVerifyCode, so it is
    // found once and then cast to Button.
    view = finder.findRequiredView(source, R.id.sendcode, "field 'btnSendCode' and method 'sendVerifyCode'");
    target.btnSendCode = finder.castView(view, R.id.sendcode, "field 'btnSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.send_mail_code, "field 'sendMailCode' and method 'sendMailVerifyCode'");
    target.sendMailCode = finder.castView(view, R.id.send_mail_code, "field 'sendMailCode'", Button.class);
    sendMailCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendMailVerifyCode();
      }
    });
    // These image views are bound as fields only. Their toggling is triggered by the separate
    // showpassword and mailshowpassword views bound further down.
    target.showPasswordImage = finder.findRequiredViewAsType(source, R.id.showpasswordimage, "field 'showPasswordImage'", ImageView.class);
    target.mailText = finder.findRequiredViewAsType(source, R.id.mail, "field 'mailText'", EditText.class);
    target.mailPasswordText = finder.findRequiredViewAsType(source, R.id.mailpassword, "field 'mailPasswordText'", EditText.class);
    target.mailShowPasswordImage = finder.findRequiredViewAsType(source, R.id.mailshowpasswordimage, "field 'mailShowPasswordImage'", ImageView.class);
    target.phoneArea = finder.findRequiredView(source, R.id.phonesignup, "field 'phoneArea'");
    target.mailArea = finder.findRequiredView(source, R.id.mailsignup, "field 'mailArea'");
    // Views bound only for a click method get no target field; the binder keeps them in its own
    // fields instead.
    view = finder.findRequiredView(source, R.id.showpassword, "method 'showOrHidePassword'");
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showOrHidePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.signup, "method 'signUp'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.signUp();
      }
    });
    view = finder.findRequiredView(source, R.id.mailshowpassword, "method 'mailShowOrHidePassword'");
    mailShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.mailShowOrHidePassword();
      }
    });
    // msignup submits the mail form through mailSignUp, while signup above submits the phone form.
    view = finder.findRequiredView(source, R.id.msignup, "method 'mailSignUp'");
    mailSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.mailSignUp();
      }
    });
  }

  @Override
  public void unbind() {}
}
