/*
 * Connects BindPhoneActivity to its layout: the constructor resolves each view id through the
 * Finder, writes the views into the activity's fields, and attaches click handlers that call
 * sendCode and sendBind. The two clickable views are kept in this object so unbind can remove
 * their listeners after nulling every field it set, and only then drops the target.
 */
package com.selnevo.amaze.module.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class BindPhoneActivityUnbinder<T extends BindPhoneActivity> implements Unbinder {
    protected T target;

    private View sendCodeView;

    private View sendBindView;

    public BindPhoneActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.bind = finder.findRequiredView(source, R.id.bind, "field 'bind'");
        // One lookup serves both the sendCodeButton field and the sendCode click handler. castView
        // then checks that it is a Button, and the description string names both uses in the error
        // a missing view would raise.
        view = finder.findRequiredView(source, R.id.sendcode, "field 'sendCodeButton' and method 'sendCode'");
        target.sendCodeButton = finder.castView(view, R.id.sendcode, "field 'sendCodeButton'", Button.class);
        sendCodeView = view;
        // Debouncing means a quick double tap results in a single sendCode call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCode();
            }
        });
        target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.verfyCode = finder.findRequiredViewAsType(source, R.id.verify_code, "field 'verfyCode'", EditText.class);
        target.pwdView = finder.findRequiredViewAsType(source, R.id.pwd, "field 'pwdView'", EditText.class);
        target.ensurePwd = finder.findRequiredViewAsType(source, R.id.ensure_pwd, "field 'ensurePwd'", EditText.class);
        // Same pattern as the send-code button: the R.id.send view becomes the binding field as a
        // TextView and also triggers sendBind.
        view = finder.findRequiredView(source, R.id.send, "field 'binding' and method 'sendBind'");
        target.binding = finder.castView(view, R.id.send, "field 'binding'", TextView.class);
        sendBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendBind();
            }
        });
        target.passLay = finder.findRequiredViewAsType(source, R.id.pass_lay, "field 'passLay'", RelativeLayout.class);
        target.ensureLay = finder.findRequiredViewAsType(source, R.id.ensure_lay, "field 'ensureLay'", RelativeLayout.class);
        target.passLine = finder.findRequiredView(source, R.id.pass_line, "field 'passLine'");
        target.line = finder.findRequiredView(source, R.id.lineline, "field 'line'");
    }

    @Override
    public void unbind() {
        // Must be called at most once, since this.target is null afterwards.
        T target = this.target;
        target.bind = null;
        target.sendCodeButton = null;
        target.phone = null;
        target.verfyCode = null;
        target.pwdView = null;
        target.ensurePwd = null;
        target.binding = null;
        target.passLay = null;
        target.ensureLay = null;
        target.passLine = null;
        target.line = null;

        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        sendBindView.setOnClickListener(null);
        sendBindView = null;

        this.target = null;
    }
}
