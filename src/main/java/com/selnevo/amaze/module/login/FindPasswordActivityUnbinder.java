/*
 * Binds the password-recovery screen's send-code button and its phone and code inputs into a
 * FindPasswordActivity, and routes clicks on the send-code and next views to its sendCode and next
 * methods. unbind clears those fields and both listeners, then drops the target. It works only
 * once, and only after a full constructor run.
 */
package com.selnevo.amaze.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class FindPasswordActivityUnbinder<T extends FindPasswordActivity> implements Unbinder {
  protected T target;

  private View sendCodeView1;

  private View nextView;

  /**
   * finder is not final here because no listener uses it; both listeners call no-argument
   * handlers.
   */
  public FindPasswordActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.sendcode, "field 'sendCodeButton' and method 'sendCode'");
    target.sendCodeButton = finder.castView(view, R.id.sendcode, "field 'sendCodeButton'", Button.class);
    sendCodeView1 = view;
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.sendCodeButton = null;
    target.phone = null;
    target.codeEdit = null;

    // Removing the listeners matters because each one captures the activity through target.
    sendCodeView1.setOnClickListener(null);
    sendCodeView1 = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
