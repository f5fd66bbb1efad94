/*
 * Binds a LoginPasswordActivity's views. The six social login image buttons, the phone and
 * password inputs with their line views, and the enter-password view become activity fields. The
 * social buttons plus sign-up, forgot-password and login each get a debounced listener that calls
 * the matching activity method. The constructor keeps every listened-to view in a private field;
 * unbind nulls the activity fields, removes those listeners and drops the target, and expects to
 * run exactly once after a complete constructor.
 */
package com.selnevo.amaze.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class LoginPasswordActivityUnbinder<T extends LoginPasswordActivity> implements Unbinder {
  protected T target;

  private View weixinView1;

  private View weiboView1;

  private View qqView1;

  private View facebookView1;

  private View instagramView1;

  private View twitterView1;

  private View signUpView;

  private View forgetPasswordView1;

  private View loginView1;

  /**
   * Any missing required id makes the Finder throw, so the constructor stops partway, with earlier
   * fields and listeners already set and no unbinder returned to undo them.
   */
  public LoginPasswordActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each social button is found once as a View, so the same reference serves the ImageButton
    // field and the listener that unbind later removes.
    view = finder.findRequiredView(source, R.id.weixin, "field 'btnWeixin' and method 'loginWithWeixin'");
    target.btnWeixin = finder.castView(view, R.id.weixin, "field 'btnWeixin'", ImageButton.class);
    weixinView1 = view;
    // ButterKnife's debouncing listener swallows a click that arrives while a previous click on
    // any view bound this way is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.loginWithWeixin();
      }
    });
    view = finder.findRequiredView(source, R.id.weibo, "field 'btnWeibo' and method 'loginWithWeibo'");
    target.btnWeibo = finder.castView(view, R.id.weibo, "field 'btnWeibo'", ImageButton.class);
    weiboView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.loginWithWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "field 'btnQQ' and method 'loginWithQQ'");
    target.btnQQ = finder.castView(view, R.id.qq, "field 'btnQQ'", ImageButton.class);
    qqView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.loginWithQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.facebook, "field 'btnFacebook' and method 'loginWithFacebook'");
    target.btnFacebook = finder.castView(view, R.id.facebook, "field 'btnFacebook'", ImageButton.class);
    facebookView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.loginWithFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.instagram, "field 'btnInstagram' and method 'loginWithInstagram'");
    target.btnInstagram = finder.castView(view, R.id.instagram, "field 'btnInstagram'", ImageButton.class);
    instagramView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.loginWithInstagram();
      }
    });
    view = finder.findRequiredView(source, R.id.twitter, "field 'btnTwitter' and method 'loginWithTwitter'");
    target.btnTwitter = finder.castView(view, R.id.twitter, "field 'btnTwitter'", ImageButton.class);
    twitterView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.loginWithTwitter();
      }
    });
    target.phoneText = finder.findRequiredViewAsType(source, R.id.phone, "field 'phoneText'", EditText.class);
    target.passwordText = finder.findRequiredViewAsType(source, R.id.password, "field 'passwordText'", EditText.class);
    // phoneLine, passwordLine and enterPassword are taken as plain Views without a cast, so any
    // view type under those ids is accepted.
    target.phoneLine = finder.findRequiredView(source, R.id.phoneline, "field 'phoneLine'");
    target.passwordLine = finder.findRequiredView(source, R.id.passwordline, "field 'passwordLine'");
    target.enterPassword = finder.findRequiredView(source, R.id.enter_password, "field 'enterPassword'");
    // Sign-up, forgot-password and login fill no activity field; their only reference is the
    // private one used by unbind.
    view = finder.findRequiredView(source, R.id.signup, "method 'onSignUp'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpassword, "method 'findPassword'");
    forgetPasswordView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.findPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'login'");
    loginView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Field clears come before listener removal, and the target is dropped last; a second call
    // would throw on the first clear because target is then null.
    target.btnWeixin = null;
    target.btnWeibo = null;
    target.btnQQ = null;
    target.btnFacebook = null;
    target.btnInstagram = null;
    target.btnTwitter = null;
    target.phoneText = null;
    target.passwordText = null;
    target.phoneLine = null;
    target.passwordLine = null;
    target.enterPassword = null;

    weixinView1.setOnClickListener(null);
    weixinView1 = null;
    weiboView1.setOnClickListener(null);
    weiboView1 = null;
    qqView1.setOnClickListener(null);
    qqView1 = null;
    facebookView1.setOnClickListener(null);
    facebookView1 = null;
    instagramView1.setOnClickListener(null);
    instagramView1 = null;
    twitterView1.setOnClickListener(null);
    twitterView1 = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    forgetPasswordView1.setOnClickListener(null);
    forgetPasswordView1 = null;
    loginView1.setOnClickListener(null);
    loginView1 = null;

    this.target = null;
  }
}
