/*
 * Handles the sign-up screen's bus events. Two handlers send a registration code to a phone number
 * or an email address. signUp checks the account, code and password, then calls AccountManager's
 * phone or mail registration. Results come back as SignUpStatusEvent, whose boolean flags mark the
 * failing part, or as SignUpDoneEvent once an account is logged in. Progress is shown only around
 * the remote calls.
 */
package com.selnevo.amaze.module.login;

import android.text.TextUtils;

import com.selnevo.amaze.R;
import com.selnevo.amaze.module.login.event.SendCodeEvent;
import com.selnevo.amaze.module.login.event.SendMailCodeEvent;
import com.selnevo.amaze.module.login.event.SignUpDoneEvent;
import com.selnevo.amaze.module.login.event.SignUpEvent;
import com.selnevo.amaze.module.login.event.SignUpStatusEvent;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.ui.base.BasePresenter;
import com.selnevo.support.ui.base.PresenterView;
import com.squareup.otto.Subscribe;

public class SignUpPresenter extends BasePresenter {

    public SignUpPresenter(PresenterView view) {
        super(view);
    }

    @Subscribe
    public void sendVerifyCode(SendCodeEvent event) {
        if (StringUtils2.isValidPhone(event.getPhone())) {
            showProgress();
            // Passing null for mail sends the code to the phone. sendMailVerifyCode below does the
            // reverse.
            AccountManager.getInstance().sendVerifyCodeForRegiste(event.getPhone(), null, new AccountManager.CallbackListener() {
                @Override
                public void success() {
                    hideProgress();
                    // No field is marked; the event only carries toast_code_sent.
                    getBus().post(new SignUpStatusEvent(false, false, false, false, R.string.toast_code_sent));
                }

                @Override
                public void errorMsg(String errorMsg) {
                    hideProgress();
                    // A server failure sets only the first flag and carries the server's text
                    // instead of a resource id.
                    getBus().post(new SignUpStatusEvent(true, false, false, false, errorMsg));
                }
            });
        } else {
            getBus().post(new SignUpStatusEvent(true, true, false, false, R.string.toast_phone_error));
        }
    }

    @Subscribe
    public void sendMailVerifyCode(SendMailCodeEvent event) {
        if (StringUtils2.isValidEmail(event.getMail())) {
            showProgress();
            AccountManager.getInstance().sendVerifyCodeForRegiste(null, event.getMail(), new AccountManager.CallbackListener() {
                @Override
                public void success() {
                    hideProgress();
                    getBus().post(new SignUpStatusEvent(false, false, false, false, R.string.toast_code_sent));
                }

                @Override
                public void errorMsg(String errorMsg) {
                    hideProgress();
                    getBus().post(new SignUpStatusEvent(true, false, false, false, errorMsg));
                }
            });
        } else {
            getBus().post(new SignUpStatusEvent(true, true, false, false, R.string.toast_mail_error));
        }
    }

    @Subscribe
    public void signUp(SignUpEvent event) {
        // A non-empty phone selects the phone route, and the mail field is then ignored even if it
        // is filled in.
        if (!TextUtils.isEmpty(event.getPhone())) {
            if (!StringUtils2.isValidPhone(event.getPhone())) {
                getBus().post(new SignUpStatusEvent(false, true, false, false, R.string.toast_phone_error));
                return;
            }
            if (!StringUtils2.isValidCode(event.getCode())) {
                getBus().post(new SignUpStatusEvent(false, false, true, false, R.string.bind_code_hint));
                return;
            }
        } else {
            if (TextUtils.isEmpty(event.getMail())) {
                getBus().post(new SignUpStatusEvent(false, true, false, false, R.string.hint_account));
                return;
            }
            if (!StringUtils2.isValidEmail(event.getMail())) {
                getBus().post(new SignUpStatusEvent(false, true, false, false, R.string.email_error));
                return;
            }
            if (!StringUtils2.isValidCode(event.getCode())) {
                getBus().post(new SignUpStatusEvent(false, false, true, false, R.string.bind_code_hint));
                return;
            }
        }

        if (StringUtils2.isInvalidPassword(event.getPassword())) {
            getBus().post(new SignUpStatusEvent(false, false, false, true, R.string.toast_password_error));
            return;
        }
        showProgress();
        final AccountManager.CallbackListener callbackListener = new AccountManager.CallbackListener() {
            @Override
            public void success() {
                hideProgress();
                // A success callback is not enough on its own. If no account is logged in
                // afterwards, the presenter posts unknown_error instead of SignUpDoneEvent.
                if (AccountManager.getInstance().hasLogin()) {
                    getBus().post(new SignUpDoneEvent());
                } else {
                    getBus().post(new SignUpStatusEvent(false, false, false, false, R.string.unknown_error));
                }
            }

            @Override
            public void errorMsg(String errorMsg) {
                hideProgress();
                getBus().post(new SignUpStatusEvent(false, false, false, false, errorMsg));
            }
        };
        // Uses the same phone test as at the top, so the route taken here matches the one that was
        // checked.
        if (!TextUtils.isEmpty(event.getPhone())) {
            AccountManager.getInstance().signUp(event.getPhone(), event.getPassword(),
                    event.getCode(), callbackListener);
        } else {
            AccountManager.getInstance().signUpByMail(event.getMail(), event.getPassword(),
                    event.getCode(), callbackListener);
        }
    }
}
