/*
 * Connects the login screen's views to a LoginActivity. The send-code button and the phone and
 * code inputs fill activity fields. Send-code, next, the three social login buttons and the
 * enter-password view each get a debounced click listener that calls the matching activity method.
 * Views that carry a listener are also kept in private fields so unbind can detach them. unbind
 * then nulls the activity fields and finally the target, so it must run once, after the
 * constructor.
 */
package com.selnevo.amaze.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class LoginActivityUnbinder<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View sendCodeView;

  private View nextView;

  private View weixinView;

  private View weiboView;

  private View qqView;

  private View enterPasswordView1;

  public LoginActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // sendcode is both a field and a click target, so it is looked up once, cast for the field and
    // kept uncast for unbind.
    view = finder.findRequiredView(source, R.id.sendcode, "field 'sendCodeButton' and method 'sendCode'");
    target.sendCodeButton = finder.castView(view, R.id.sendcode, "field 'sendCodeButton'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.codeEdit = finder.findRequiredViewAsType(source, R.id.codeedit, "field 'codeEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.weixin, "method 'loginWithWeixin'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.loginWithWeixin();
      }
    });
    view = finder.findRequiredView(source, R.id.weibo, "method 'loginWithWeibo'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.loginWithWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "method 'loginWithQQ'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.loginWithQQ();
      }
    });
    // enter_password only opens password login here; LoginPasswordActivityUnbinder binds the same
    // id as a plain field with no listener.
    view = finder.findRequiredView(source, R.id.enter_password, "method 'loginWithPassword'");
    enterPasswordView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.loginWithPassword();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.sendCodeButton = null;
    target.phone = null;
    target.codeEdit = null;
    // A second unbind would already fail at the first field clear above, since target is then
    // null.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    enterPasswordView1.setOnClickListener(null);
    enterPasswordView1 = null;
    this.target = null;
  }
}
